/*
 * Feeds each distinct value of the DataStore-backed PreferenceFlow with selector 3 to a
 * SettingsCollector for the view model. It suspends while the flow emits.
 */
package account

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.preferences.PreferenceFlow
import ixvelio.app.remove.IxveLioApplication
import storage.dataStore

suspend fun loadSettings(viewModel: AccountViewModel) {
    val data = IxveLioApplication.appContext().dataStore.data
    PreferenceFlow(data, 3)
        .distinctUntilChanged()
        .collectLatest(SettingsCollector(viewModel))
}
