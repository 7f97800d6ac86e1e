/*
 * Starts the holder's time sync and reads the stored last-reset time, where a missing value counts
 * as 0. It compares that time with the synced time, or the device clock when no synced time is
 * available. If the stored time is not for the current period, it records a new reset time and
 * then resets the daily counters.
 */
package app.ui

import app.datastore.DataStores
import app.preferences.PreferenceValueFlow
import app.preferences.ResetDailyCountersCoroutine
import app.preferences.SaveResetTimeLambda

class PollTimestampCoroutine(val holder: TimestampHolder) {

    suspend fun invoke() {
        val clock = holder.serverClock
        clock.timeSync.start()
        val data = DataStores.preferencesStore(A8.j0_2.i()).data
        val stored = rc.o0_2.p(PreferenceValueFlow(data, 0)) as Long?
        val lastReset = stored ?: 0L
        val now = clock.syncedTimeOrNull() ?: System.currentTimeMillis()
        // counters were already reset for this period
        if (lastReset != 0L && h8.b_2.x(now, lastReset)) {
            return
        }
        // The new reset time is written before the counters are cleared, and a stored 0 always
        // takes this path.
        g5.a_2.n(DataStores.preferencesStore(A8.j0_2.i()), SaveResetTimeLambda(now, null))
        g5.a_2.n(DataStores.preferencesStore(A8.j0_2.i()), ResetDailyCountersCoroutine(2, null))
    }

}
