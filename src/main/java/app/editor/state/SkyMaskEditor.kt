/*
 * Replaces the sky of a picture on the IO dispatcher by fetching a sky mask for the input file and
 * compositing over the input bitmap. blendSky draws the image, overlays its dominant color in
 * OVERLAY mode, then draws the result of maskBitmap on top. maskBitmap center-crops the first
 * background from getFirstBackgroundUrl and punches the mask out of it. Remote errors in
 * fetchSkyMask are thrown, while any exception during blending ends in null.
 */
package app.editor.state

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.billing.ImageUtils
import app.config.BaseInputProcessor
import app.core.CodedException
import com.facebook.internal.L_2
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AiSkinApi
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.SkyMaskResponse
import util.decodeBitmap
import java.io.File

class SkyMaskEditor(
    private val imageRepo: ImageUtils,
    private val remoteSource: AiSkinApi,
    input: SkyWizardInput
) : BaseInputProcessor<SkyWizardInput>(input) {

    override suspend fun execute(): Bitmap? {
        return withContext(Dispatchers.IO) {
            // A missing mask ends the run before any background is fetched.
            val resultMask = fetchSkyMask(input.imageFile) ?: return@withContext null

            blendSky(input.image, resultMask)
        }
    }

    private suspend fun blendSky(image: Bitmap, resultMask: Bitmap): Bitmap? {
        // Both transparency and opacity are 100, so each maps to alpha 255 (100 / 100 * 255).
        val transparency = 100f
        val sampleColor = imageRepo.getDominantColor(image)

        return try {
            val opacity = 100f
            // When no background URL is found, an empty string is passed to downloadImage, and a
            // null download returns null.
            val bg = imageRepo.downloadImage(getFirstBackgroundUrl()) ?: return null

            // The output keeps the input's size, and the background and mask are fitted to it.
            val blendBitmap = Bitmap.createBitmap(
                image.width,
                image.height,
                Bitmap.Config.ARGB_8888
            )

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val canvas = Canvas(blendBitmap)

            canvas.drawBitmap(image, 0f, 0f, paint)

            paint.color = sampleColor
            paint.alpha = (opacity / 100f * 255).toInt()
            paint.style = Paint.Style.FILL
            // OVERLAY mixes the dominant color into the image pixels already drawn rather than
            // covering them.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)

            canvas.drawRect(0f, 0f, blendBitmap.width.toFloat(), blendBitmap.height.toFloat(), paint)

            val sky = maskBitmap(bg, resultMask, transparency, blendBitmap.width, blendBitmap.height)
            // A null paint draws the masked background over the tinted image with default
            // blending.
            canvas.drawBitmap(sky, 0f, 0f, null)

            blendBitmap
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getFirstBackgroundUrl(): String {
        val result: CustomResult<BackgroundResponse> = L_2.j0 { remoteSource.getBackgroundImages() }

        // Non-success results give "". Otherwise duplicate URLs are dropped, entries are grouped
        // by category in first-seen order, and the first URL of the first category wins: a/sea,
        // b/city, a/sea gives a.
        return (result as? CustomResult.Success)?.data?.backgrounds
            ?.distinctBy { it.url }
            ?.groupBy { it.category }
            ?.entries
            ?.firstOrNull()
            ?.value
            ?.firstOrNull()
            ?.url ?: ""
    }

    private fun maskBitmap(
        bgBitmap: Bitmap,
        subjectBitmap: Bitmap,
        transparency: Float,
        outputWidth: Int,
        outputHeight: Int
    ): Bitmap {
        // The crop matches the output size, so drawing at 0,0 fills it exactly.
        val croppedBgBitmap = imageRepo.centerCropBitmap(bgBitmap, outputWidth, outputHeight)
        val resultBitmap =
            Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.alpha = (transparency / 100f * 255).toInt()
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(croppedBgBitmap, 0f, 0f, paint)

        // Remove the background wherever the mask is opaque
        paint.alpha = 255
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        val destRect = RectF(0f, 0f, outputWidth.toFloat(), outputHeight.toFloat())
        // The mask is stretched to the full output rectangle whatever its own size.
        canvas.drawBitmap(subjectBitmap, null, destRect, paint)

        return resultBitmap
    }

    private suspend fun fetchSkyMask(file: File): Bitmap? {
        val imagePart = l_2.u0(file, "input_image")

        val result: CustomResult<SkyMaskResponse> = L_2.j0 { remoteSource.getSkyMask(imagePart) }

        // A success without an output URL returns null, an Error is rethrown, and any other result
        // throws CodedException(false, 5).
        return when (result) {
            is CustomResult.Success -> {
                val url = result.data.outputImage
                if (url != null) {
                    url.decodeBitmap()
                } else {
                    null
                }
            }

            is CustomResult.Error -> throw result.exception
            else -> throw CodedException(false, 5)
        }
    }

    companion object {
        /** [blendSky] in the static form its continuation frame (BitmapCoroutine) re-enters it by. */
        @JvmStatic
        suspend fun blendWithBackground(editor: SkyMaskEditor, image: Bitmap, resultMask: Bitmap): Bitmap? =
            editor.blendSky(image, resultMask)

        /** [fetchSkyMask] in the static form its continuation frame (ToolCoroutine0) re-enters it by. */
        @JvmStatic
        suspend fun fetchSkyMask(editor: SkyMaskEditor, file: File): Bitmap? = editor.fetchSkyMask(file)
    }
}
