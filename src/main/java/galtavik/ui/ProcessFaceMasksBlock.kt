package galtavik.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import bitmaps.BitmapCodec
import ixvelio.app.remove.network.model.FaceMask

/**
 * Merges the face masks of a skin analysis into one acne mask the size of the picked image: each
 * face's mask is drawn into its box (an empty box covers the whole image). Null when the image
 * size cannot be read or no mask could be decoded.
 */
class ProcessFaceMasksBlock(
    private val faceMasks: List<FaceMask>,
    private val viewModel: GaltaVikViewModel,
) {
    operator fun invoke(): Bitmap? {
        val uri = viewModel.inputImageUri.value ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        viewModel.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val width = bounds.outWidth
        val height = bounds.outHeight
        if (width <= 0 || height <= 0) return null

        val merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        var drawn = false
        for (face in faceMasks) {
            val mask = face.mask?.let(BitmapCodec::fromBase64) ?: continue
            val box = face.box
            val target = if (box.size >= 4) Rect(box[0], box[1], box[2], box[3]) else Rect(0, 0, width, height)
            canvas.drawBitmap(mask, null, target, paint)
            mask.recycle()
            drawn = true
        }
        if (!drawn) {
            merged.recycle()
            return null
        }
        return merged
    }
}
