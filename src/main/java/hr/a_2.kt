package hr

/** The parameters handed to a definition. */
typealias a_2 = org.koin.core.parameter.DefinitionParameters
