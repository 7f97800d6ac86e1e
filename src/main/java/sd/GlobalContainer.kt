package sd

/** Koin's global context (the started Koin application, if any). */
typealias GlobalContainer = org.koin.core.context.GlobalContext
