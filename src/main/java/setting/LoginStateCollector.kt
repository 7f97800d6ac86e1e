/*
 * Keeps the settings screen's sign-in area in step with the auth view model's UI state. Each state
 * handed to the collect callback either shows the account name and hides the sign-in button, or
 * does the reverse. The class is a suspend function type so the activity can launch it, and the
 * scope argument is ignored in favour of the no-argument invoke().
 */
package setting

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.view.View
import flow.FlowFactory
import ixvelio.app.remove.screen.setting.SettingActivity

class LoginStateCollector(val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the activity launches it in; the continuation is the coroutine machinery's and is not kept. */
    constructor(activity: SettingActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    
    suspend operator fun invoke() {
        SettingActivity.Companion.DEFAULT_MODE
        val uiStateFlow = activity.authViewModel.uiState
        
        FlowFactory.collect(uiStateFlow) { uiState ->
            val binding = activity.binding
            
            if (uiState.isLoggedIn) {
                binding.ctaSignIn.visibility = View.GONE
                binding.accountName.visibility = View.VISIBLE
                // A logged-in state with a null userName leaves the visible name view empty. The
                // logged-out branch only hides the view and does not clear its text.
                binding.accountName.text = uiState.userName
            } else {
                binding.ctaSignIn.visibility = View.VISIBLE
                binding.accountName.visibility = View.GONE
            }
        }
    }
}
