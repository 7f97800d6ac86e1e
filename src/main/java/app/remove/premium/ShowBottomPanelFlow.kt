package app.remove.premium

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Slides the editor's bottom panel in, then tells the activity the panel is shown and ready. */
class ShowBottomPanelFlow(private val activity: BaseEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val panel = activity.bottomPanel ?: return
        panel.show {
            activity.getBottomPanelView()?.visibility = View.VISIBLE
            activity.onPanelShown()
            activity.onReady()
        }
    }
}
