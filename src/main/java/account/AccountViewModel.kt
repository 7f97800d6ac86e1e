package account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The account screen's state: the signed-in user's details, credits, subscription and the web
 * payment-update link, kept in [uiState]; [iapRepository] talks to the backend and Firebase.
 */
class AccountViewModel(@JvmField val iapRepository: SubscriptionManager) : ViewModel() {

    @JvmField
    val _uiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** Loads the payment-update link (stored, else asked of the backend) into the state. */
    suspend fun loadPaymentUrl() {
        loadPaymentUrl(this)
    }

    /** Signs the user out of the sign-in Firebase app. */
    fun signOut() {
        viewModelScope.launch { iapRepository.signOutFromFirebase() }
    }

    /** Opens the payment-update link in a browser, once; without a link this does nothing. */
    fun openPaymentUrl(context: Context) {
        val url = _uiState.value.updatePaymentUrl
        if (url.isNullOrEmpty()) return
        runCatching { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
        _uiState.value = _uiState.value.copy(updatePaymentUrl = null)
    }
}
