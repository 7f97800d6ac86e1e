package logging

/** The app's logger under the name some callers use. */
object Logs {
    @JvmStatic
    val logger: AppLogger get() = AppLogger
}
