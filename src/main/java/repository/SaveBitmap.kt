package repository

import android.graphics.Bitmap
import app.billing.BitmapRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Block that saves [bitmap] as a PNG temp file named after [name] (keeping its transparency)
 * through [repository]'s image helper; the file's path, or null when it cannot be written.
 */
class SaveBitmap(
    private val repository: BitmapRepository,
    private val bitmap: Bitmap,
    private val name: String,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        repository.bitmapDecoder.saveTempBitmap(bitmap, name, Bitmap.CompressFormat.PNG)
}
