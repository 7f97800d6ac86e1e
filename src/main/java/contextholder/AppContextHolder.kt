package contextholder

/** The application-context holder under the package name the before/after slider uses. */
typealias AppContextHolder = appcontext.AppContextHolder
