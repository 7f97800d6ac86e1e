package logging

/** The app's logger under the name the remove-object export and the purchase steps use. */
typealias Logger = AppLogger
