package app.billing

/** The erase repository under the name the object scan and erase steps use. */
typealias ObjectRepository = EraseApi
