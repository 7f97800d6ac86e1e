/*
 * Collects the flow only while the owner's lifecycle is at least minState, restarting collection
 * each time it comes back; run suspends until the lifecycle is destroyed.
 */
package app.remove.premium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LifecycleCollector(
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State,
    val flow: Flow<Any?>,
    val collectBlock: (Any?) -> Unit
) {
    suspend fun run() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            flow.collectLatest { state -> collectBlock(state) }
        }
    }

}
