package login

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ActionCallback
import app.screen.LoginUiState
import app.screen.LoginViewModel
import lambdas.invokeComposable
import pages.LoginEmailForm
import pages.LoginSubScreen

/** The login screens in the explicit-composer form their restart lambdas call. */
object LoginScreens {
    /**
     * The login's email sign-in screen: [onBack] leaves it; the page is [LoginSubScreen.Content].
     */
    @JvmStatic
    fun LoginScreen(onBack: ActionCallback, viewModel: LoginViewModel, modifier: Modifier?, composer: Composer, changed: Int) {
        LoginSubScreen.Content({ onBack() }, viewModel, modifier, composer, changed)
    }

    /**
     * The email sign-in form of [state]; [onSend] gets the entered address. [modifier] null means
     * Modifier. The form is [LoginEmailForm].
     */
    @JvmStatic
    fun LoginContent(state: LoginUiState, onSend: (Any?) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            LoginEmailForm(state, onSend, modifier ?: Modifier)
        }
    }
}
