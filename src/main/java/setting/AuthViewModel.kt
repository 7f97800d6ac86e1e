package setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import org.koin.java.KoinJavaComponent

/**
 * Sign-in state of the settings screen. It starts signed out; SettingActivity refreshes it from
 * the sign-in Firebase app on every resume, and LoginStateCollector shows it.
 */
class AuthViewModel : ViewModel() {
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * The largest saving among the discounted plans, in percent (BillingManager.countActivePlans), 0 until the
     * plans are known or when none is discounted; PurchaseStateCollector shows it on the upgrade row.
     */
    val discount: StateFlow<Int> = flow {
        emit(KoinJavaComponent.get<BillingManager>(BillingManager::class.java).countActivePlans())
    }.stateIn(viewModelScope, SharingStarted.Lazily, 0)
}
