package listeners

import app.screen.LoginViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.update

/**
 * Completion of the email sign-in link request (kind 7): [first] is the email the link was sent
 * to, [second] the login view model that marked its state loading before sending. Whether the mail
 * went out or failed, the request is over, so the screen stops showing progress.
 */
class ColorSelectHandler(val kind: Int, val first: Any?, val second: Any?) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        val viewModel = second as LoginViewModel
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
