package ixvelio.app.remove

/** The build constants the Android build would generate. */
object BuildConfig {
    /** The application id (the manifest package). */
    const val APPLICATION_ID = "ixvelio.app.remove"
}
