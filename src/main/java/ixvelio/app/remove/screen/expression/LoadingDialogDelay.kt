package ixvelio.app.remove.screen.expression

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs the optional interstitial before the loading indicator is shown on the activity's view
 * model.
 */
class LoadingDialogDelay(private val activity: AiExpressionActivity) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form the save click launches it in (the coroutine's completion is given by the launch). */
    constructor(activity: AiExpressionActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    /** As a launched coroutine's body: runs [invoke]. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { invoke() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
    suspend fun invoke() {
        if (activity.adsManagerLazy.value.canShowAds()) {
            activity.adsManagerLazy.value.showInterstitial(activity) {}
            // Waits 300 ms after requesting the interstitial, only when ads can show, before
            // showing loading.
            delay(300L)
        }
        activity.viewModel2.showLoading()
    }
}
