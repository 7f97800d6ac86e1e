package banners

import bannerdata.StaticImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The timer of a still-image banner: while the banner is visible it waits the banner's display
 * time and then reports the end. [completion] is the continuation of the coroutine the effect
 * restarts (none for a new effect).
 */
class StaticImageEffect(
    private val visible: Boolean,
    private val banner: StaticImageData,
    private val onAnimationEnded: () -> Unit,
    @Suppress("unused") private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = body@{
        if (visible) {
            delay(banner.duration)
            onAnimationEnded()
        }
    }

    /** The effect in its compiled form: runs [body] in [scope], suspending through [continuation]. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
