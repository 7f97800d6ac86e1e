package session

import java.util.UUID

/**
 * The current enhance session: each new image (or restart) begins a session with a fresh id and
 * start time.
 */
class SessionManager private constructor() {
    /** Id of the current session. */
    @Volatile
    var sessionId: String = UUID.randomUUID().toString()
        private set

    /** When the current session began, in milliseconds since the epoch. */
    @Volatile
    var startedAt: Long = System.currentTimeMillis()
        private set

    /** Ends the current session and begins a new one. */
    fun reset() {
        sessionId = UUID.randomUUID().toString()
        startedAt = System.currentTimeMillis()
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
