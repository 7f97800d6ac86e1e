package appcontext

/** The application context holder under the name the enhance screen uses. */
typealias AppContext = AppContextHolder
