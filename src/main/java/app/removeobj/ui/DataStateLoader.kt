/*
 * Collects the flow PreferenceFlow builds from the app's data store preferences and hands each
 * changed value to BrushFlagUpdater for the view model. collectLatest cancels an unfinished update
 * when a newer value arrives.
 */
package app.removeobj.ui

import appcontext.AppContextHolder
import app.common.ViewUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.preferences.PreferenceFlow

class DataStateLoader(private val viewModel: RemoveObjectViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and keeps only the view model; invoke with a scope also ignores
     * that scope.
     */
    constructor(viewModel: RemoveObjectViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
          val data = ViewUtils.dataStore(AppContextHolder.appContext()).data
          PreferenceFlow(data, 4)
            .distinctUntilChanged()
            .collectLatest(BrushFlagUpdater(viewModel))
    }
}
