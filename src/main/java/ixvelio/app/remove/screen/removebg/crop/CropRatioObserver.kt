/*
 * Collects the view model's processState and hands each value to a ProcessSuspendBlock bound to
 * the fragment; collectLatest cancels a run that is still suspended when a newer state arrives.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CropRatioObserver(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.processState.collectLatest(ProcessSuspendBlock(fragment))
    }
}
