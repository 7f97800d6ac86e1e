/*
 * For the login activity, starts the flow block with the repeat scope on each move to STARTED and
 * cancels it on falling below STARTED. The call suspends until the activity is destroyed.
 */
package app.preferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.login.LoginActivity

suspend fun LoginActivity.loginLifecycleBlock(flow: suspend (CoroutineScope) -> Unit) {
    repeatOnLifecycle(state = Lifecycle.State.STARTED) { flowCollectBlock(flow) }
}
