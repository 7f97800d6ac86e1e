/*
 * Starts the block each time the fragment's own lifecycle reaches STARTED and cancels it when the
 * lifecycle falls below STARTED. The call suspends until that lifecycle is destroyed.
 */
package app.preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun Fragment.fragmentLifecycleBlock(upstream: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(state = Lifecycle.State.STARTED) { nestedBlockRunnerAlt(upstream) }
}
