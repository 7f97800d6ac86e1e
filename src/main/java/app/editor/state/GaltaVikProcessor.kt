/*
 * Applies a face-based retouch to an image. execute runs ApplyGaltaVikJob on the IO dispatcher.
 * applyGaltaVik uploads the image through UploadUriJob, unwraps the service response and builds a
 * face mask bitmap from the returned faces on the IO dispatcher. It also turns an optional
 * whitening mask into a bitmap with Base64Images and hands both to renderAndSave. renderAndSave
 * runs a filter group over the freshly loaded source and writes the result to a file, returning
 * that file's Uri.
 */
package app.editor.state

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.api.GaltaVikApi
import app.config.ExceptionInterceptor
import app.billing.ImageUtils
import app.filter.FaceMaskFilter
import app.filter.WhitenMaskFilter
import app.gpu.FilterGroup
import app.render.ImageRenderer
import app.util.Base64Images
import com.facebook.internal.L_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.FaceMask

class GaltaVikProcessor(
    val context: Context,
    val aiService: GaltaVikApi,
    @JvmField
    val imageStore: ImageUtils,
    params: GaltaVikParams
) : ExceptionInterceptor(params) {

    override suspend fun execute(): Any? {
        return withContext(Dispatchers.IO, ApplyGaltaVikJob(this))
    }

    suspend fun applyGaltaVik(
        imageUri: Uri
    ): Uri? {
        val galtaVikRes = L_2.j0(UploadUriJob(imageUri, this))

        // An error result rethrows its exception instead of returning null, so only the mask and
        // render steps can end the call with null.
        val success = when (galtaVikRes) {
            is CustomResult.Success -> galtaVikRes
            is CustomResult.Error -> throw galtaVikRes.exception
        }

        // Missing faces count as an empty list; if no face mask bitmap comes back, the whole call
        // yields null.
        val faces: List<FaceMask> = success.data.faces ?: emptyList()
        val faceMaskBitmap = createFaceMaskBitmap(faces, imageUri) ?: return null

        val whitenMask = success.data.whitenMask
        val whitenBitmap = if (whitenMask != null) Base64Images.toBitmap(whitenMask) else null

        // x drives the face filter and y the whitening filter; both are passed as 1.0 here.
        return renderAndSave(
            imageUri,
            bitmap = faceMaskBitmap,
            bitmap1 = whitenBitmap,
            x = 1.0f, y = 1.0f
        )
    }

    private suspend fun createFaceMaskBitmap(faces: List<FaceMask>, imageUri: Uri): Bitmap? {
        return withContext(Dispatchers.IO, FaceMaskJob(faces, this, imageUri))
    }

    // Applies the face and optional whitening masks to the source image and saves the result;
    // any failure yields null.
    suspend fun renderAndSave(
        imageUri: Uri, bitmap: Bitmap, bitmap1: Bitmap?, x: Float, y: Float
    ): Uri? {
        return try {
            val faceFilter = FaceMaskFilter()
            faceFilter.setBitmap(bitmap)
            faceFilter.intensity = x
            faceFilter.applyFloat(x, faceFilter.intensityLocation)

            val whitenFilter = if (bitmap1 != null) {
                val filter = WhitenMaskFilter()
                filter.setBitmap(bitmap1)
                filter.intensity = y
                filter.applyFloat(y, filter.intensityLocation)
                filter
            } else {
                null
            }

            // When a whitening mask exists, its filter is listed before the face filter; otherwise
            // only the face filter goes in, so no null enters the list.
            val filterGroup = if (bitmap1 != null) {
                FilterGroup(listOf(whitenFilter, faceFilter))
            } else {
                FilterGroup(listOf(faceFilter))
            }

            // A source that fails to load returns null before any rendering starts.
            val source = imageStore.loadBitmap(imageUri) ?: return null

            val renderer = ImageRenderer(context)
            val filtered = try {
                renderer.setFilter(filterGroup)
                renderer.applyFilter(source, true)
            } finally {
                renderer.release()
            }

            val savedPath = imageStore.saveBitmap(filtered!!)
            if (savedPath != null) Uri.fromFile(File(savedPath)) else null
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * [applyGaltaVik] of [processor] in the static form its continuation frame (ResultCoroutine)
         * and the AI skin block (PassportPhotoCoroutine) call it by.
         */
        @JvmStatic
        suspend fun applyGaltaVik(processor: GaltaVikProcessor, imageUri: Uri): Uri? =
            processor.applyGaltaVik(imageUri)
    }
}
