package counters

import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow

/** The combined usage flag of the preferences ([AppPreferences.combinedCounterFlow]) as a top-level call. */
fun combinedCounterFlow(): Flow<Boolean> = AppPreferences.combinedCounterFlow()
