/*
 * Runs a block only when the limiter from spec grants the budget to the caller's job. Once the
 * limiter is acquired, it is released even if the block throws.
 */
package app.bridge

import app.util.Limiter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ScopedRunner(
    private val spec: SplashNavigateState,
    private val budget: Int,
    private val block: ScopedBlock,
) {
    suspend fun run(scope: CoroutineScope) {
        // Throws IllegalStateException if the scope's context has no Job.
        val job = scope.coroutineContext[kotlinx.coroutines.Job]
            ?: error("Internal error. coroutineScope should've created a job.")
        val limiter = spec.limiter as Limiter
        // If acquire refuses, the block never runs and release is not called.
        if (!limiter.acquire(budget, job)) {
            return
        }
        try {
            block.invoke()
        } finally {
            limiter.release(job)
        }
    }
}
