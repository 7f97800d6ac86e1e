package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import app.editor.EditorToolsCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** Fills the menu's tools list from the configured tools, and its portrait tab's list from the portrait tools. */
class MenuStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { activity.viewModel.portraitTools.filterIsInstance<List<*>>().collect(EditorToolsCollector(1, activity.binding.menuView)) }
        activity.viewModel.toolItems.collect { activity.binding.menuView.setAllTools(it) }
    }
}
