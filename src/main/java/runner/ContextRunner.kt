package runner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a block in a lifecycle owner's coroutine scope. */
object ContextRunner {
    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Runs [block] each time [owner] is started, cancelling it when the owner stops. */
    @JvmStatic
    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    /** Runs [block] while [fragment]'s view is started, cancelling it when the view stops. */
    @JvmStatic
    fun launchInView(fragment: androidx.fragment.app.Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(fragment.viewLifecycleOwner, block)
}
