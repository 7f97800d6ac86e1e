package billing

/** The erase repository under the name the Koin definitions import. */
typealias ObjectRepository = app.billing.EraseApi
