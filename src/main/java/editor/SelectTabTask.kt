/*
 * Selects one tab of the editor's tab layout, as a suspend block run once in a coroutine scope.
 */
package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Switches the quick-access bar to the tab at [tabIndex]. */
class SelectTabTask(
    private val activity: MainEditorActivity,
    private val tabIndex: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tabLayout = activity.binding.tabLayout
        // The true argument also moves the tab indicator to the chosen tab.
        tabLayout.selectTab(tabLayout.getTabAt(tabIndex), true)
    }
}
