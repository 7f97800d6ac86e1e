package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

import ixvelio.app.remove.screen.editor.MainEditorActivity
import app.model2.SnapService
import editor.NavigationStack

suspend fun MainEditorActivity.scrollToServiceTask(service: SnapService) {
    // Lets the screen settle before switching to the tools tab.
    delay(200)
    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(shownTabs().indexOf(NavigationStack.TOOLS)), true)
    val menuView = binding.menuView
    val i = menuView.listView.getServices().indexOfFirst { it.service == service.service }
    val recyclerView = menuView.recyclerBinding.recyclerView
    // With no matching service or an empty row, only a short wait is needed; otherwise scrolling
    // gets 250 ms to finish.
    val delayTime = if (i == -1 || recyclerView.isEmptyPosition(i)) {
        100L
    } else {
        recyclerView.scrollToPosition(i)
        250L
    }
    delay(delayTime)
    handleServiceSelected(service.service)
}

/** [scrollToServiceTask] in the form the screen launches it in; the continuation slot is unused. */
class ScrollToServiceTask(
    private val activity: MainEditorActivity,
    private val service: SnapService,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.scrollToServiceTask(service)
}
