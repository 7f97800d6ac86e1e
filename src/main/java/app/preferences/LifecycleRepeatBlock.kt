/*
 * Starts the block through nestedBlockRunner each time this owner reaches STARTED and cancels it
 * when the owner falls below STARTED. The call returns only once the owner is destroyed.
 */
package app.preferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleOwner.lifecycleRepeatBlock(upstream: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(Lifecycle.State.STARTED) { nestedBlockRunner(upstream) }
}
