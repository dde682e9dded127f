package jr

/** The container's instance registry; the running Koin holds the instances. */
class b_2
