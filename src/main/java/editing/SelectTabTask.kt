package editing

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A quick-access tab was picked (any but templates, which switch at once): the editor's active
 * tool becomes the tab's tool; tabs without a tool of their own (tools, portrait) clear it.
 */
class SelectTabTask(
    private val activity: MainEditorActivity,
    private val tab: QuickAccessTab,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.editorViewModel.selectMode(MainEditorActivity.modeForTab(activity, tab))
    }
}
