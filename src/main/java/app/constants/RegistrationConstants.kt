package app.constants

/** Fixed values sent with the device registration. */
object RegistrationConstants {
    const val PLATFORM = "android"
}
