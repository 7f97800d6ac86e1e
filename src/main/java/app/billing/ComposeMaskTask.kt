/*
 * Builds the final edited image: it reads the temp image's pixel size, works out output dimensions
 * capped by quality, masks the supplied base bitmap, fills masked-out areas from the decoded temp
 * image and optionally lays an overlay on top. The composite is saved as a JPEG temp file and
 * returned as a file Uri. Any missing bitmap or failed save yields null.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import app.removeobj.ui.ImageQuality
import http.ApiField
import java.io.File
import logging.Logger

class ComposeMaskTask(
    private val manager: EraseApi,
    private val baseBitmap: Bitmap?,
    private val maskObjects: List<ApiField?>,
    private val quality: ImageQuality,
    private val overlayBitmap: Bitmap?,
) {
    fun compose(): Uri? {
        // Only HIGH quality caps size; any other quality uses Int.MAX_VALUE, so the source
        // dimensions pass through unchanged.
        val maxSize = if (quality == ImageQuality.HIGH) quality.value else Int.MAX_VALUE

        // Read only the bounds of the source image
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Nothing is decoded into memory here; only outWidth and outHeight are filled, and they
        // feed the size calculation below.
        BitmapFactory.decodeFile(getLargeTempImagePath(), options)
        // The longer side is capped and the other follows the aspect ratio. For example, 4000x3000
        // with a cap of 2048 gives aspect 1.333, width 2048 and height 1536. The pair is returned
        // as (height, width) to match this destructuring order.
        val (scaleHeight, scaleWidth) = run {
            val h = options.outHeight
            val w = options.outWidth
            val aspect = w.toFloat() / h
            val ow: Int
            val oh: Int
            if (aspect > 1f) {
                ow = minOf(w, maxSize)
                oh = (ow / aspect).toInt()
            } else {
                oh = minOf(h, maxSize)
                ow = (oh * aspect).toInt()
            }
            oh to ow
        }
        val scaledBase = getSafeBitmap(decodeBitmapFile(getLargeTempImagePath()), maxSize) ?: return null
        val safeBase = baseBitmap ?: return null
        // A mutable ARGB_8888 copy is taken before scaling to the output size.
        val baseBmp = safeBase.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val paddedBase = Bitmap.createScaledBitmap(baseBmp, scaleWidth, scaleHeight, true) ?: return null

        val result = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()

        canvas.drawBitmap(paddedBase, 0f, 0f, paint)
        // DST_IN keeps the base's pixels only where the mask has alpha. If buildMaskBitmap returns
        // null, the base stays unmasked.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        manager.buildMaskBitmap(scaleWidth, scaleHeight, maskObjects)?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }

        // DST_OVER paints the decoded temp image behind what is already drawn, so it shows through
        // wherever the mask removed base pixels.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawBitmap(scaledBase, 0f, 0f, paint)

        overlayBitmap?.let { overlay ->
            val resizedOverlay = try {
                // The overlay is sized to scaledBase rather than to result. A scaling failure is
                // reported and the overlay is skipped.
                Bitmap.createScaledBitmap(overlay, scaledBase.width, scaledBase.height, true)
            } catch (e: Exception) {
                Logger.tree.report(e)
                null
            }

            resizedOverlay?.let { scaleBitmap ->
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                canvas.drawBitmap(scaleBitmap, 0f, 0f, paint)
            }
        }

        Logger.tree.tag("LogService")
        Logger.tree.debug("RemoveObj: saveBitmapToTempFile: ${result.width}x${result.height}")

        return try {
            // A null path from the save call yields a null Uri, and an exception is reported
            // before null is returned.
            saveTempBitmapWithDefaults(manager.context, result, Bitmap.CompressFormat.JPEG, 2)?.let {
                Uri.fromFile(File(it))
            }
        } catch (e: Exception) {
            Logger.tree.report(e)
            null
        }
    }
}
