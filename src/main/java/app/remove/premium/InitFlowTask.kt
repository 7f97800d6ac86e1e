package app.remove.premium

import kotlinx.coroutines.CoroutineScope

/** Start of the screen's flow: brings subscription status and the watermark state up to date. */
class InitFlowTask(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.refreshAll()
        viewModel.updateWatermarkState()
        // The screen's watermark (where its layout has one) then opens the remove-watermark sheet.
        DelayedListenerSetup(activity).run()
    }
}
