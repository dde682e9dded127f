package ir

/** The qualifier a definition is registered under. */
typealias a_2 = org.koin.core.qualifier.Qualifier
