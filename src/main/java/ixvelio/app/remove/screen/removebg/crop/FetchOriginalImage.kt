package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the original image from its stored path.
 */
internal class FetchOriginalImage(private val viewModel: CropViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A null original path is passed on as an empty string.
        return viewModel.bitmapRepository.LoadBitmap(viewModel.originalImagePath ?: "")
    }
}
