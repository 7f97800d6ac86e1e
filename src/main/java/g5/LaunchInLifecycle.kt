package g5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the owner's lifecycle scope each time the owner reaches STARTED, cancelling it
 * when the owner stops; the job ends when the owner is destroyed.
 */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
