package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Keeps the quick-access bar on the tab of the editor's active tool: when the tool changes without
 * a tab click (undo, redo, a result coming back), the tab of that tool is selected. Tools with no
 * tab of their own, and tabs the bar does not show, leave the selection as it is.
 */
class TabStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.service }
            .distinctUntilChanged()
            .collect { service ->
                val tab = service?.let { activity.serviceToTab(it) } ?: return@collect
                val tabLayout = activity.binding.tabLayout
                // The bar may leave tabs out (assistant), so the tab is found by its title.
                val title = activity.getString(tab.titleRes)
                val index = (0 until tabLayout.tabCount).firstOrNull { tabLayout.getTabAt(it)?.text == title }
                if (index != null && index != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(index), true)
                }
            }
    }
}
