// Stands in for Firebase Sessions' SessionEvents (Firebase is not served by any registry).
package sessions

import org.json.JSONObject

/** The session event JSON encoder the event transport sends with. */
object SessionEvents {
    @JvmField
    val SESSION_EVENT_ENCODER = Encoder()

    /** Writes a [SessionEvent] as the JSON object the sessions backend takes. */
    class Encoder {
        fun encode(event: SessionEvent): String = JSONObject()
            .put("event_type", event.eventType)
            .put(
                "session_data",
                JSONObject()
                    .put("session_id", event.sessionId)
                    .put("first_session_id", event.firstSessionId)
                    .put("session_index", event.sessionIndex)
                    .put("event_timestamp_us", event.eventTimestampUs),
            )
            .toString()
    }
}
