/*
 * Runs the repository's LoadBitmap for the stored original path and returns its nullable Bitmap. A
 * null path is passed as an empty string, and this block adds no withContext of its own.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the original image from its stored path.
 */
internal class FetchOriginalImage(private val viewModel: CropViewModel) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return viewModel.bitmapRepository.LoadBitmap(viewModel.originalImagePath ?: "")
    }
}
