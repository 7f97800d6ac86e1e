package app.passport.ui2

import account.AccountUiState
import account.AccountViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The account and support screen's body: the account details with billing, support and log-out
 * actions. Logging out signs the user out and leaves the screen; managing billing opens the
 * payment-update link.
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
    AccountContent(
        onLogoutClick = {
            viewModel.signOut()
            onBackClick()
        },
        onGetSupportClick = onGetSupportClick,
        onBillingClick = onBillingClick,
        onManageBillingClick = { viewModel.openPaymentUrl(context) },
        uiState = uiState,
        modifier = modifier,
    )
}
