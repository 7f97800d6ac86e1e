package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/** Collects the view model's before image path into the slider. */
public class CollectEnhanceFlowCoroutine(
    private val activity: EnhanceImageActivity,
) {
    /**
     * Collecting never returns by itself; it runs until the calling coroutine is cancelled.
     */
    suspend fun run() {
        val activity = activity
        activity.viewModel.imagePathFlow.collect(EnhanceUiCollector(activity, 0))
    }
}
