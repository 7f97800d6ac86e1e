package app.screen

import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.login.LoginActivity

/**
 * Collector of the login screen's UI states: a successful Google, Kakao or LINE sign-in leaves the
 * login the same way [LoginActivity.routeAfterLogin] does.
 */
class EditorPanelState(
    private val activity: LoginActivity
) : FlowCollector<LoginUiState> {

    override suspend fun emit(value: LoginUiState) {
        when {
            value.isGoogleSignInSuccess -> LoginActivity.routeAfterLogin(activity)
            value.isKakaoLoginSuccess -> LoginActivity.routeAfterLogin(activity)
            value.isLineLoginSuccess -> LoginActivity.routeAfterLogin(activity)
        }
    }
}
