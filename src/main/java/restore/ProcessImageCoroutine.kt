/*
 * Forwards the image and mask ids to the view model's repository, with null as the third argument.
 */
package restore

class ProcessImageCoroutine(
    private val viewModel: SplashNavigateState,
    private val imageId: String,
    private val maskId:  String
) {
    suspend fun process() = viewModel.repository.processImage(imageId, maskId, null)
}
