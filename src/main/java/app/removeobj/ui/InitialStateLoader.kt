/*
 * Feeds the abTestPricingFlowUpNew preference flow into AutoAiFlagUpdater for the given view
 * model. collectLatest cancels an unfinished update when a newer value arrives, and invoke with a
 * scope ignores that scope.
 */
package app.removeobj.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.preferences.AppPreferences

class InitialStateLoader(private val viewModel: RemoveObjectViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: RemoveObjectViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
       // distinctUntilChanged drops repeated equal values, so the updater runs only when the value
       // changes.
       AppPreferences.abTestPricingFlowUpNew()
            .distinctUntilChanged()
            .collectLatest(AutoAiFlagUpdater(viewModel))
    }
}
