package qualifier

/** Koin's StringQualifier (a definition named by a string). */
typealias StringQualifier = org.koin.core.qualifier.StringQualifier
