/*
 * Watches the app's DataStore preferences through PreferenceFlow with selector 1. Repeated values
 * are dropped, and each new value goes to a CreditsCollector.
 */
package account

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.preferences.PreferenceFlow
import ixvelio.app.remove.IxveLioApplication
import storage.dataStore

suspend fun loadCredits(viewModel: AccountViewModel) {
    val data = IxveLioApplication.appContext().dataStore.data
    // collectLatest suspends for as long as the flow emits.
    PreferenceFlow(data, 1)
        .distinctUntilChanged()
        .collectLatest(CreditsCollector(viewModel))
}
