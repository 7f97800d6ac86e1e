/*
 * Fills the view model's updatePaymentUrl from the stored UPDATE_PAYMENT_URL preference. If none
 * is stored, it fetches one from the repository using WEB_SUBSCRIPTION_ID and shows a loading
 * state meanwhile.
 */
package account

import kotlinx.coroutines.flow.update
import app.preferences.AppPreferences
import ixvelio.app.remove.IxveLioApplication

suspend fun loadPaymentUrl(viewModel: AccountViewModel) {
    val stored =
        AppPreferences.getString(IxveLioApplication.appContext(), "UPDATE_PAYMENT_URL") ?: ""

    var url =
        stored
    if (url.isEmpty()) {
        // No stored URL: ask the repository for one using the web subscription id
        viewModel._uiState.update {
            it.copy(isLoading = true)
        }

        val subscriptionId =
            AppPreferences.getString(IxveLioApplication.appContext(), "WEB_SUBSCRIPTION_ID") ?: ""
        url =
            viewModel.iapRepository.fetchUpdatePaymentUrl(subscriptionId)
                ?: ""
    }
    // Runs on both paths, so isLoading always ends false. An empty URL, whether stored or fetched,
    // becomes null, which means no URL is pending.
    viewModel._uiState.update {
        it.copy(
            isLoading = false,
            updatePaymentUrl = url.ifEmpty { null },
        )
    }
}
