package screens

/** The hosting activity of a dialog, under the name some files import. */
typealias HostActivity = android.app.Activity
