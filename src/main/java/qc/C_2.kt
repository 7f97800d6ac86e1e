package qc

import androidx.media3.common.Player
import kotlinx.coroutines.suspendCancellableCoroutine

/** Media3 compose's Player.listen under its shrunk name. */
object C_2 {
    /**
     * Hands every onEvents call of [player] to [onEvents] (player, events) until the calling
     * coroutine is cancelled; the listener is then removed. An exception thrown by [onEvents]
     * ends the wait with that exception.
     */
    @JvmStatic
    suspend fun f(player: Player, onEvents: (Player, Player.Events) -> Any?): Nothing {
        var listener: Player.Listener? = null
        try {
            suspendCancellableCoroutine<Nothing> { continuation ->
                val l = object : Player.Listener {
                    override fun onEvents(player: Player, events: Player.Events) {
                        try {
                            onEvents(player, events)
                        } catch (t: Throwable) {
                            if (continuation.isActive) continuation.resumeWith(Result.failure(t))
                        }
                    }
                }
                listener = l
                player.addListener(l)
            }
        } finally {
            listener?.let { player.removeListener(it) }
        }
    }
}
