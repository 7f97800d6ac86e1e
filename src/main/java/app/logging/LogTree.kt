package app.logging

import timber.log.Timber

/** A Timber tree whose subclasses receive the throwable first. */
abstract class LogTree : Timber.Tree() {

    abstract fun log(e: Throwable?, priority: Int, tag: String?, message: String)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        log(t, priority, tag, message)
    }
}
