package pages

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.remove.compose.SwitchLambda
import app.screen.LoginUiState
import app.screen.LoginViewModel
import ixvelio.app.remove.R
import lambdas.invokeComposable

/** The login's email page, in the explicit-composer form its route content calls. */
object LoginSubScreen {
    /**
     * The email sign-in page: a back button ([onBack]), an email field and a button that sends a
     * sign-in link to the address (through the login's link sender, [SwitchLambda] kind 6); a
     * spinner shows while the login state is loading. [modifier] null means Modifier.
     */
    @JvmStatic
    fun Content(onBack: () -> Unit, viewModel: LoginViewModel, modifier: Modifier?, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            EmailPage(onBack, viewModel, modifier ?: Modifier)
        }
    }
}

@Composable
private fun EmailPage(onBack: () -> Unit, viewModel: LoginViewModel, modifier: Modifier) {
    val state by viewModel.loginUiState.collectAsState()
    Column(modifier = modifier.fillMaxSize().padding(24.dp)) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        LoginEmailForm(state, { address -> SwitchLambda(viewModel, 6).invoke(address) }, Modifier.fillMaxWidth())
    }
}

/**
 * The email sign-in form of the login state [state]: an email field and a button that hands the
 * trimmed address to [onSend]; a spinner shows while the state is loading.
 */
@Composable
fun LoginEmailForm(state: LoginUiState, onSend: (String) -> Any?, modifier: Modifier) {
    var email by rememberSaveable { mutableStateOf("") }
    val address = email.trim()
    // Only a well-formed address can be sent, and not while a sending is under way.
    val canSend = !state.isLoading && Patterns.EMAIL_ADDRESS.matcher(address).matches()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = stringResource(R.string.login_email_title), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.login_email_message), style = MaterialTheme.typography.bodyMedium)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(text = stringResource(R.string.login_email_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = { onSend(address) },
            enabled = canSend,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.login_email_send))
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        }
    }
}
