package screens

import time.ServerClock

/** Holds the app's server clock (DefinitionFactory kind 8). */
class ServerClockHolder(val clock: ServerClock) {
    /** The clock, under the name the counter reset reads. */
    val serverClock: ServerClock get() = clock

    /** Syncs the clock and resets the daily counters when a new day has begun. */
    suspend fun sync() = app.ui.PollTimestampCoroutine(this).invoke()
}
