/*
 * Feeds each distinct value of the DataStore-backed PreferenceFlow with selector 2 to a
 * PricingCollector. It suspends while the flow keeps emitting.
 */
package account

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.preferences.PreferenceFlow
import ixvelio.app.remove.IxveLioApplication
import storage.dataStore

suspend fun loadPricing(viewModel: AccountViewModel) {
    val data = IxveLioApplication.appContext().dataStore.data
    PreferenceFlow(data, 2)
        .distinctUntilChanged()
        .collectLatest(PricingCollector(viewModel))
}
