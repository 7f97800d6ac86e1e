package app.splash

internal class SplashInitTask(private val viewModel: CropShapeType) {

    /**
     * Delegates splash setup to the view model's initialize.
     */
    suspend fun run() {
        viewModel.initialize()
    }
}
