package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.screen.login.LoginActivity

/** The login screen's body: progress while a sign-in runs, and a close button that leaves the login. */
@Composable
fun LoginScreenContent(viewModel: LoginViewModel) {
    val activity = LocalContext.current as LoginActivity
    val state by viewModel.loginUiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { LoginActivity.onCloseClick(activity) }) { Text(text = "Close") }
        if (state.isLoading) CircularProgressIndicator()
    }
}
