package app.util2

/** The app logger under the name some callers use. */
typealias AppLogger = logging.AppLogger
