package enhance

import logging.AppLogger

/**
 * Measures one network call's latency: the event listener starts it when the call starts and stops
 * it when the first response body byte arrives. Travels on the request as its tag.
 */
class LatencyTracker(val name: String) {
    private var startedAt: Long = -1L

    /** Milliseconds between [start] and [stop]; -1 until both have run. */
    var elapsedMillis: Long = -1L
        private set

    fun start() {
        startedAt = System.nanoTime()
        elapsedMillis = -1L
    }

    fun stop() {
        if (startedAt < 0L) return
        elapsedMillis = (System.nanoTime() - startedAt) / 1_000_000L
        AppLogger.logger.log("Latency $name: $elapsedMillis ms")
    }
}
