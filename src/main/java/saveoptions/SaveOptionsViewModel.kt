package saveoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** State of the save options sheet: the chosen option, the plan offered for it and the template. */
class SaveOptionsViewModel(billingManager: BillingManager) : ViewModel() {
    val uiState = MutableStateFlow(UiState())

    init {
        viewModelScope.launch { PlanSelectionLoader(billingManager, this@SaveOptionsViewModel).load() }
    }
}
