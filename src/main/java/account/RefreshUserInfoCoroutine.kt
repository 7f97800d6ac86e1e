/*
 * Looks up user info using the id from fetchWithTimeout, or an empty string if it returns null.
 * Subscription state is synced only when a response exists and the sign_in_firebase app has a
 * current user. Credits and tier are then copied into the UI state.
 */
package account

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.update

suspend fun refreshUserInfo(viewModel: AccountViewModel) {
    val companyId = viewModel.iapRepository.fetchWithTimeout() ?: ""
    val response = viewModel.iapRepository.fetchUserInfo(companyId)

    if (response != null && FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser != null) viewModel.iapRepository.syncSubscriptionState(response, companyId)

    viewModel._uiState.update {

        // A missing response or subscriber resets both credit counts to 0 and the tier to null,
        // rather than keeping the old values.
        val subscriber = response?.subscriberV2
        val usedCredit = subscriber?.usedCredit ?: 0
        val availableCredit = subscriber?.availableCredit ?: 0

        val tier: String? = subscriber?.tier

        it.copy(
            usedCredit = usedCredit,
            availableCredit = availableCredit,
            appSumoTier = tier,
        )
    }
}
