package logging

import timber.log.Timber

/** The app's logger, handing on to Timber. */
object AppLogger {
    /** The logger itself, for callers that first take the tree and then tag and log on it. */
    @JvmStatic
    val tree: AppLogger get() = this

    /** The logger itself, under the name the model loaders use. */
    @JvmStatic
    val logger: AppLogger get() = this

    /** The logger itself, under the name the before/after slider uses. */
    @JvmField
    val instance: AppLogger = this

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    /** [tag] under the name the remove-object screen uses. */
    @JvmStatic
    fun setTag(tag: String) = tag(tag)

    @JvmStatic
    fun log(t: Throwable?, message: String) {
        Timber.d(t, message)
    }

    @JvmStatic
    fun d(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(t: Throwable?) {
        Timber.e(t)
    }

    @JvmStatic
    fun logError(t: Throwable?) {
        Timber.e(t)
    }

    @JvmStatic
    fun debug(t: Throwable?, message: String) {
        Timber.d(t, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun error(t: Throwable?, message: String) {
        Timber.e(t, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Timber.w(message)
    }

    /** Logs [t] as an error (the same as [logError]). */
    fun logException(t: Throwable?) = logError(t)

    /** Logs [t] as an error, under the short name the editor's export step uses. */
    fun e(t: Throwable?) = logError(t)

    /** A handled error, recorded through [ErrorReporter] (the remove-object export's name). */
    fun report(t: Throwable) = ErrorReporter.report(t)
}
