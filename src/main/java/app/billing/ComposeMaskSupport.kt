package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import java.io.File

// The image steps of the remove-object export ([ComposeMaskTask]) under the names it calls them by.

/** Where an erase session's picture is kept at its own size ([ImageUtils.largeTempImagePath]). */
fun getLargeTempImagePath(): String = ImageUtils.largeTempImagePath

fun decodeBitmapFile(path: String): Bitmap = ImageUtils.decodeBitmapFile(path)

/** [bitmap] with its longer side capped at [maxSize] ([ImageUtils.scaleToFit]). */
fun getSafeBitmap(bitmap: Bitmap?, maxSize: Int): Bitmap? = ImageUtils.scaleToFit(bitmap, maxSize)

/** [ImageUtils.saveTempBitmapWithDefaults]; the folder comes from the application, not from [context]. */
fun saveTempBitmapWithDefaults(context: Context, bitmap: Bitmap, format: CompressFormat?, mask: Int): String? =
    ImageUtils.saveTempBitmapWithDefaults(bitmap, format, mask)

/**
 * Keeps the picture at [uri], the one an erase session starts from, at its own size (upright) as
 * the large temp image the export lays the erased areas on; false when it can't be read or written.
 */
fun saveLargeTempImage(uri: Uri): Boolean =
    ImageUtils.copyUriToFileCompressed(uri, Int.MAX_VALUE, File(getLargeTempImagePath()), CompressFormat.JPEG, false)

/**
 * The large temp image where [mask] is painted (the areas brushed back in restore mode), clear
 * elsewhere: the overlay the export lays on top; null when the image can't be read.
 */
fun restoredArea(mask: Bitmap): Bitmap? {
    val original = runCatching { decodeBitmapFile(getLargeTempImagePath()) }.getOrNull() ?: return null
    val result = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(mask, null, Rect(0, 0, result.width, result.height), Paint(Paint.FILTER_BITMAP_FLAG))
    canvas.drawBitmap(original, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
    return result
}
