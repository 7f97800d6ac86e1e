package app.passport.ui2

import account.AccountUiState
import account.AccountViewModel
import account.openPaymentUrlCoroutine
import account.revokeGoogleAccess
import android.app.Activity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The account and support screen's body: the account details with billing, support and log-out
 * actions. Logging out signs the user out (and revokes Google access) and leaves the screen;
 * managing billing loads the payment-update link, which then opens.
 */
@Composable
fun SupportScreenContent(
    uiState: AccountUiState,
    viewModel: AccountViewModel,
    onBackClick: () -> Unit,
    onGetSupportClick: () -> Unit,
    onBillingClick: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val state = rememberUpdatedState(uiState)
    // A payment-update link that arrives is opened once (the coroutine clears it).
    LaunchedEffect(uiState.updatePaymentUrl) { openPaymentUrlCoroutine(context, viewModel, state) }
    AccountContent(
        onLogoutClick = {
            val activity = context as Activity
            viewModel.viewModelScope.launch { revokeGoogleAccess(viewModel, activity) }
            onBackClick()
        },
        onGetSupportClick = onGetSupportClick,
        onBillingClick = onBillingClick,
        onManageBillingClick = { viewModel.viewModelScope.launch { viewModel.loadPaymentUrl() } },
        uiState = uiState,
        modifier = modifier,
    )
}
