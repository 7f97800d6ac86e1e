/*
 * Used as a suspend block on a coroutine scope, it passes CropBitmapToFile as the block for
 * withContext on the IO dispatcher. The caller is suspended, not blocked, until the crop finishes,
 * and the nullable Bitmap comes back as is.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.CropBitmapToFile

/**
 * Crops [bitmap] to [rect] on the IO dispatcher.
 */
internal class CropBitmapLoader(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap,
    private val rect: Rect
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return withContext(Dispatchers.IO, CropBitmapToFile(bitmap, rect))
    }
}
