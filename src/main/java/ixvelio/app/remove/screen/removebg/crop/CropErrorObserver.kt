/*
 * Collects the view model's errorFlow for the fragment and passes each emitted error to the
 * fragment's handleError.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CropErrorObserver(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.errorFlow.collectLatest(fragment::handleError)
    }
}
