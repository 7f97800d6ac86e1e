// Stands in for the Facebook SDK's SessionEventsState (obfuscated as com.facebook.appevents.t_2); not served by any registry.
package com.facebook.appevents

import com.facebook.internal.AttributionIdentifiers

/** Events of one app waiting to be flushed; at most 1000 are kept, later ones are counted as skipped. */
class t_2(
    private val attributionIdentifiers: AttributionIdentifiers,
    private val anonymousAppDeviceGUID: String,
) {
    /** The accumulated events. */
    @JvmField
    val c: MutableList<AppEvent> = ArrayList()

    private var numSkippedEventsDueToFullBuffer = 0

    /** Adds an event, or counts it as skipped when the buffer is full. */
    @Synchronized
    fun a(event: AppEvent) {
        if (c.size >= MAX_ACCUMULATED_LOG_EVENTS) {
            numSkippedEventsDueToFullBuffer++
        } else {
            c.add(event)
        }
    }

    private companion object {
        const val MAX_ACCUMULATED_LOG_EVENTS = 1000
    }
}
