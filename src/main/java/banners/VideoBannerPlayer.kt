package banners

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Starts the video banner's player from the beginning when the banner becomes visible and pauses
 * it when it is not. [completion] is the continuation of the coroutine the effect restarts.
 */
class VideoBannerPlayer(
    private val visible: Boolean,
    private val player: MutableState<Any?>,
    @Suppress("unused") private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = body@{
        val current = player.value as Player? ?: return@body
        if (visible) {
            current.seekTo(0)
            current.play()
        } else {
            current.pause()
        }
    }

    /** The effect in its compiled form: runs [body] in [scope], suspending through [continuation]. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
