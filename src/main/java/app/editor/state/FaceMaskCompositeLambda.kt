/*
 * Builds one bitmap that draws several face masks over a solid background, sized to the source
 * image. As a suspend function object it receives a CoroutineScope, which the suspend invoke
 * ignores before delegating to the plain invoke. The plain invoke does all the drawing
 * synchronously. Each mask is decoded and drawn with SRC_ATOP into its box, or across the whole
 * canvas when the box is empty.
 */
package app.editor.state

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import androidx.core.content.ContextCompat
import app.util.BitmapDecoder
import ixvelio.app.remove.network.model.FaceMask
import kotlinx.coroutines.CoroutineScope

public class FaceMaskCompositeLambda(
    @JvmField
    public final val masks: List<FaceMask>,
    @JvmField
    public final val processor: GaltaVikProcessor,
    @JvmField
    public final val sourceUri: Uri?
) : suspend (CoroutineScope) -> Bitmap? {
    /** Run as the withContext block of GaltaVikProcessor.createFaceMaskBitmap. */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = invoke()

    public fun invoke(): Bitmap? {
        // With no masks it returns null before any image is loaded, so no bitmap is allocated.
        if (masks.isEmpty()) {
            return null
        }

        // The pair from loadImageModel sets the canvas size: first is the width, second the
        // height.
        val imageModel = processor.imageStore.loadImageModel(sourceUri) ?: return null
        val width = imageModel.first
        val height = imageModel.second
        val resultBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        // The fill must come before the masks: SRC_ATOP draws the source only where the
        // destination already has pixels, so on a transparent canvas nothing would show.
        canvas.drawColor(ContextCompat.getColor(processor.context, 2131099802))

        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

        masks.forEach { faceMask ->
            val maskData = faceMask.mask ?: return@forEach
            val box = faceMask.box
            val destRect: RectF

            // An empty box means the mask covers the whole image
            if (box.isNotEmpty()) {
                // The box is read as left, top, right, bottom, e.g. [10, 20, 110, 220] gives a
                // 100x200 area; the null source rect stretches the whole decoded mask to fit it.
                destRect = RectF(
                    box[0].toFloat(),
                    box[1].toFloat(),
                    box[2].toFloat(),
                    box[3].toFloat()
                )
            } else {
                destRect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
            }

            val maskBitmap = BitmapDecoder.decode(maskData)
            canvas.drawBitmap(maskBitmap, null as Rect?, destRect, paint)
        }

        return resultBitmap
    }
}
