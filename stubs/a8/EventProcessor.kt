// Stands in for Firebase In-App Messaging's FirebaseInAppMessaging (its triggerInAppMessage, under the names the code
// uses); not served by any registry.
package a8

import android.util.Log
import n3.TrackingEvent

/**
 * Hands a triggered in-app message to the message display. The stand-in SDK never registers a
 * display (no campaigns are fetched), so a triggered message is not shown.
 */
class EventProcessor {
    fun process(event: TrackingEvent) {
        Log.d("FIAM", "No in-app message display registered; message for '${event.triggeringEvent}' not shown")
    }
}
