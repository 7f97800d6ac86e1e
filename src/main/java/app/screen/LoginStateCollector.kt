/*
 * Collects the LoginActivity view model's uiState through FlowFactory.collect, using an
 * EditorPanelState bound to that activity, and suspends for as long as that call does.
 */
package app.screen

import flow.FlowFactory
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.login.LoginActivity

class LoginStateCollector(
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginActivity = activity
        val state = loginActivity.viewModel.uiState
        FlowFactory.collect(state, EditorPanelState(loginActivity))
    }
}
