package app.clock

import com.lyft.kronos.KronosClock

/**
 * Server-synced time from the Kronos NTP clock: [getLastHeaderTime] is the last synced time (null
 * before any sync), and [timeSource] asks for a fresh sync.
 */
class ServerClock(private val clock: KronosClock) {

    val timeSource = TimeSource()

    fun getLastHeaderTime(): Long? = clock.getCurrentNtpTimeMs()

    /** The synced time, null before any sync. */
    fun syncedTimeOrNull(): Long? = clock.getCurrentNtpTimeMs()

    /** Starts a sync on Kronos' own thread. */
    val timeSync = TimeSync()

    inner class TimeSync {
        fun start() = clock.syncInBackground()
    }

    /** Blocking NTP sync; without network it fails and the last time stays null. */
    inner class TimeSource {
        fun fetchCurrentTime(): Boolean = clock.sync()
    }
}
