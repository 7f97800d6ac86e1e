package editor

import android.view.View
import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether the banner may show is re-evaluated with the slider's current visibility. */
class BannerStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.showBanner.collect {
            activity.updateSliderVisibility(activity.binding.intensitySlider.visibility == View.VISIBLE)
        }
    }
}
