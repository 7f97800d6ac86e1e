package launchers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs work for as long as a fragment's view is shown. */
object ViewLaunchers {
    /** Runs [block] each time the fragment's view is started, cancelled when it stops. */
    @JvmStatic
    fun launchOnView(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job {
        val owner = fragment.viewLifecycleOwner
        return owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }
}
