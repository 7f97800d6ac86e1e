package runners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coroutines.CoroutineLauncher
import coroutines.SuspendLambdaBase
import kotlinx.coroutines.Job

/** Starts a decompiled suspend block in a lifecycle owner's coroutine scope. */
object ContextRunner {
    /** Runs [block] (a suspend lambda frame) in [owner]'s lifecycle scope with the default context and start. */
    @JvmStatic
    fun runWith(owner: LifecycleOwner, block: SuspendLambdaBase): Job =
        CoroutineLauncher.launch(owner.lifecycleScope, null, null, block, 3)
}
