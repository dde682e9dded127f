package payload

/** The body of an endpoint answer: its fields by name. */
class Payload : HashMap<String, Any?>()
