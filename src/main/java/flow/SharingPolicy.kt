package flow

import kotlinx.coroutines.flow.SharingStarted

/** When a shared state flow starts collecting its source (kotlinx.coroutines' SharingStarted). */
object SharingPolicy {
    /** Starts at once and never stops, so the state is current whenever it is read. */
    @JvmField
    val DEFAULT: SharingStarted = SharingStarted.Eagerly
}
