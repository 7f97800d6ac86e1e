package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.view.View

/** A change of Pro status re-evaluates the banner under the slider (shown to free users only). */
class PremiumStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.isPremium.collect {
            activity.updateSliderVisibility(activity.binding.intensitySlider.visibility == View.VISIBLE)
        }
    }
}
