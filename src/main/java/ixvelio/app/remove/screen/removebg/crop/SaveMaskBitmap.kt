/*
 * Mirrors the edit-bitmap save but passes the fixed name "mask_bitmap". SaveBitmap gets the view
 * model's repository and the bitmap, runs under withContext on the IO dispatcher, and its nullable
 * String is returned to the suspended caller.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.SaveBitmap

/**
 * Saves [bitmap] as the mask bitmap on the IO dispatcher.
 */
internal class SaveMaskBitmap(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return withContext(Dispatchers.IO, SaveBitmap(viewModel.bitmapRepository, bitmap, "mask_bitmap"))
    }
}
