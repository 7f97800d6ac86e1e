package logging

/** Reports errors that are handled but worth recording, through the app's logger. */
object ErrorReporter {
    /** The reporter itself, under the name callers read it by. */
    @JvmStatic
    val shared: ErrorReporter get() = this

    /** Records [error] as an error in the app's log. */
    fun report(error: Throwable) {
        AppLogger.logError(error)
    }
}
