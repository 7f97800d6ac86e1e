/*
 * Runs view model initialization, returning null if it takes longer than ten seconds.
 */
package app.splash

import kotlinx.coroutines.withTimeoutOrNull

internal class SplashTimeoutTask(private val viewModel: SplashViewModel) {

    suspend fun run() = withTimeoutOrNull(10000L) {
        SplashInitTask(viewModel).run()
    }
}
