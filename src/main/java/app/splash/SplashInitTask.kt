/*
 * Suspends until the view model's initialize call completes.
 */
package app.splash

internal class SplashInitTask(private val viewModel: SplashViewModel) {

    suspend fun run() {
        viewModel.initialize()
    }
}
