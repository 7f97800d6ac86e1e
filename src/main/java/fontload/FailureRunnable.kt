package fontload

import fontcallbacks.FontCallback

/** Reports a failed font fetch with its [status] to [callback]. */
class FailureRunnable(private val callback: FontCallback, private val status: Int, private val kind: Int) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(status)
    }
}
