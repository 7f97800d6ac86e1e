// Stands in for Firebase In-App Messaging's AnalyticsEventsManager (under the name the code uses); not served by any registry.
package d9

/** Tells analytics which event names trigger campaigns. */
class CampaignEvents(val eventHandle: EventNamesHandle) {
    /** The analytics connector's handle that listens for the named events. */
    fun interface EventNamesHandle {
        fun registerEventNames(eventNames: Set<String>)
    }
}
