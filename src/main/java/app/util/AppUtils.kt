package app.util

/** The app's small helpers, also imported under this package. */
typealias AppUtils = h8.AppUtils
