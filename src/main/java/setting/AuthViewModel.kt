package setting

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sign-in state of the settings screen. It starts signed out; SettingActivity refreshes it from
 * the sign-in Firebase app on every resume, and LoginStateCollector shows it.
 */
class AuthViewModel : ViewModel() {
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
}
