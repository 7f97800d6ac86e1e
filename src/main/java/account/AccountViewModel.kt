package account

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

    init {
        // The account's stored flags: the AppSumo subscription (which reloads credits and tier from
        // the backend), the pricing flow and the active subscription.
        viewModelScope.launch { loadCredits(this@AccountViewModel) }
        viewModelScope.launch { loadPricing(this@AccountViewModel) }
        viewModelScope.launch { loadSettings(this@AccountViewModel) }
    }
}
