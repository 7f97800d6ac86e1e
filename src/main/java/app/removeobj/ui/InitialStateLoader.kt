package app.removeobj.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.preferences.AppPreferences

class InitialStateLoader(private val viewModel: RemoveObjectViewModel) {
    suspend operator fun invoke() {
       // distinctUntilChanged skips repeated values, and collectLatest drops an unfinished update
       // when a newer value arrives.
       AppPreferences.abTestPricingFlowUpNew()
            .distinctUntilChanged()
            .collectLatest(AutoAiFlagUpdater(viewModel))
    }
}
