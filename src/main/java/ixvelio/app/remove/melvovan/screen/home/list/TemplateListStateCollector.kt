package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * While the template list's view is started, its loading indicator follows the view model's
 * loading state; only the newest state is handled.
 */
class TemplateListStateCollector(
    private val fragment: TemplateListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.createController().stateFlow.collectLatest(LoadingStateCollector(fragment)::invoke)
    }
}
