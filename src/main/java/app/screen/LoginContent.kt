package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * The login host's main page: a close button that leaves the login ([onClose]), the sign-in title,
 * the Google and Facebook sign-ins, a button that opens the email sign-in page ([onEmailLogin]) and
 * what went wrong with the last sign-in; a spinner shows while the login
 * state is loading. Its compiled form is [app.components.ImageStateHelper.LoginContent].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("loginContent")
fun LoginContent(onClose: () -> Unit, onEmailLogin: () -> Unit, viewModel: LoginViewModel, modifier: Modifier? = Modifier) {
    val state by viewModel.loginUiState.collectAsState()
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_close))
        }
        Column(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
            val context = LocalContext.current
            // Google ([LoginLauncher] kind 0) and Facebook (kind 2) sign in through their SDKs.
            Button(onClick = LoginLauncher(viewModel, context, 0), enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.login_continue_google))
            }
            Button(onClick = LoginLauncher(viewModel, context, 2), enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.login_continue_facebook))
            }
            Button(
                onClick = onEmailLogin,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.login_continue_email))
            }
            state.message?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
            if (state.isLoading) {
                CircularProgressIndicator()
            }
        }
    }
}
