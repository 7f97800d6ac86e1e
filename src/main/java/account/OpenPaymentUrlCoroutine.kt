/*
 * Opens the pending updatePaymentUrl with an ACTION_VIEW intent and then clears it from the state.
 * It returns without changes when no URL is pending.
 */
package account

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.update

suspend fun openPaymentUrlCoroutine(
    context: Context,
    viewModel: AccountViewModel,
    uiState: androidx.compose.runtime.State<UiState>
) {
    val url = uiState.value.updatePaymentUrl
    if (url.isNullOrEmpty()) return
    // runCatching swallows launch failures, so the URL is cleared even when no activity opens it.
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uiState.value.updatePaymentUrl ?: ""))) }
    viewModel._uiState.update { it.copy(updatePaymentUrl = null) }
}
