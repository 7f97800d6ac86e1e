/*
 * Runs the repository's LoadBitmap for the stored result path and returns its nullable Bitmap. A
 * null path becomes an empty string, and this block switches no dispatcher itself.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the result image from its stored path.
 */
internal class FetchResultImage(private val viewModel: CropViewModel) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return viewModel.bitmapRepository.LoadBitmap(viewModel.resultImagePath ?: "")
    }
}
