// Stands in for Firebase Sessions' SessionEvent (Firebase is not served by any registry).
package sessions

/** One session lifecycle event: its type, the session it belongs to and when that session started (microseconds). */
data class SessionEvent(
    val eventType: String,
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
)
