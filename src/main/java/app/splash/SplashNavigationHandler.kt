/*
 * Builds one object for each of the three navigation states and passes it to c_2.A along with the
 * binding's root view and 300L; any other state does nothing.
 */
package app.splash

import com.bumptech.glide.c_2
import app.dialogs.TaskDispatcher
import editor.UiState
import ixvelio.app.remove.screen.splash.SplashScreenActivity

internal class SplashNavigationHandler(private val activity: SplashScreenActivity) {

    suspend fun handle(state: PremiumDialogCallback) {
        when (state) {
            is SplashNavigateState -> {
                // The ready flag from the state is carried into EditorScreenState.
                c_2.A(activity.binding.root, 300L, EditorScreenState(activity, state.isReady))
            }
            EditorUiState -> {
                c_2.A(activity.binding.root, 300L, TaskDispatcher(activity, 24))
            }
            EditorPanelState -> {
                c_2.A(activity.binding.root, 300L, UiState(activity, 2))
            }
        }
    }
}
