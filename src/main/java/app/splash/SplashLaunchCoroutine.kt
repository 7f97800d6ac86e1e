/*
 * Starts the config fetch and view model initialization at the same time in the caller's scope,
 * then waits for both; each has its own ten-second timeout.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SplashLaunchCoroutine(private val viewModel: SplashViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val fetchDeferred = scope.async { FetchDelayTask().run() }
        val timeoutJob = scope.async { SplashTimeoutTask(viewModel).run() }

        fetchDeferred.await()
        timeoutJob.await()
    }
}
