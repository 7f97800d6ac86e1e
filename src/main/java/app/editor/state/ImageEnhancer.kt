/*
 * Upscales an image file through a remote enhancement call on the IO dispatcher and returns a Uri
 * for a local file holding the result. execute settles the factor at 2 or 4, and enhanceImage
 * sends the file with a face index taken from that factor. On success, loadScaledResult builds a
 * bitmap from the first output image, or from the input file when there is none, and may double it
 * locally. If there is no output URL but per-face results came back, processAdditionalFaces loads
 * each face through Coil and merges them at their boxes; otherwise the bitmap is saved as a temp
 * file.
 */
package app.editor.state

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.BaseInputProcessor
import app.core.CodedException
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.internal.L_2
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AiSkinApi
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import util.decodeBitmap
import java.io.File

class ImageEnhancer(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val dataSource: AiSkinApi,
    private val imageRepo: ImageUtils,
    input: EnhanceImageInput
) : BaseInputProcessor<EnhanceImageInput>(input) {

    override suspend fun execute(): Uri? {
        return withContext(Dispatchers.IO) {
            // Any factor other than 2 or 4 becomes 2 (3 gives 2, 8 gives 2), so faceIndexMap
            // always has a key for it.
            val scaleFactor = when (input.scaleFactor) {
                2 -> 2
                4 -> 4
                else -> 2
            }

            val result = enhanceImage(input.image, scaleFactor)
            result
        }
    }

    private val faceIndexMap = mapOf(
        2 to 2,
        4 to 4
    )

    private suspend fun enhanceImage(file: File, factor: Int): Uri? {
        // Maps 2 to 2 and 4 to 4; execute passes no other factor.
        val mappedFaceIndex = faceIndexMap[factor]

        val response: CustomResult<EnhanceImageResponse> = L_2.j0 {
            dataSource.getEnhanceImage(
                file = l_2.u0(file, "input_image"),
                faceIndex = mappedFaceIndex
            )
        }

        return when (val result = response) {
            is CustomResult.Success -> {
                val data = result.data

                // A successful response that carries a non-empty error string is turned into a
                // thrown Exception with that message; a null or empty error passes.
                if (data.error?.isNotEmpty() == true) {
                    throw Exception(data.error)
                }

                val uri = Uri.fromFile(file)
                val imageSize = imageRepo.getImageSize(uri)
                // Largest side of the input, or 0 when the size is unknown. For a 2x request,
                // 800x1200 against a limit of 1000 gives scale 1, and 600x900 gives scale 2.
                val maxDimension = maxOf(imageSize?.first ?: 0, imageSize?.second ?: 0)
                // Falls back to 1000 when the remote config gives no limit.
                val maxSize = RemoteConfig.enhanceConfig().upscaleMaxImageSize ?: 1000

                // Scale locally only for 2x requests on images within the configured size limit
                val scale = if (maxDimension <= maxSize && factor == 2) 2 else 1
                // Gives up with null when neither an output image nor the input file yields a
                // bitmap.
                val originalBitmap = loadScaledResult(data, scale, uri) ?: return null

                // Only face id 0 is merged, and it uses entry 0 of that face's URL list.
                val faceMap = mapOf(
                    0 to 0
                )

                val faceEnhanceList = data.additionalFaces.orEmpty()
                val mainEnhanceUrl =
                    data.outputImages.orEmpty().firstNotNullOfOrNull { it }

                // The merge path needs no non-null output URL and at least one face result, so
                // here originalBitmap comes from the input file.
                if (mainEnhanceUrl == null && faceEnhanceList.isNotEmpty()) {
                    processAdditionalFaces(originalBitmap, faceEnhanceList, faceMap, scale)
                } else {
                    val url = imageRepo.saveTempBitmapWithDefaults(originalBitmap)
                    if (url != null) {
                        // The bitmap is recycled only after the save returned a path.
                        originalBitmap.recycle()
                        Uri.fromFile(File(url))
                    } else {
                        null
                    }
                }
            }

            is CustomResult.Error -> throw result.exception
            else -> throw CodedException(false, 5)
        }
    }

    /**
     * Loads the per-face results of the faces [faceMap] lists and merges them onto [originalBitmap]
     * at their boxes; the Uri of the merged file.
     */
    suspend fun processAdditionalFaces(
        originalBitmap: Bitmap,
        faceEnhanceList: List<AdditionFaceResponse>,
        faceMap: Map<Int, Int>,
        scale: Int
    ): Uri {
        // Keeps faces whose id is a key of faceMap and that carry at least one URL, so faceMap
        // lookups below always find a value.
        val validFaceList = faceEnhanceList
            .filter { it.faceId in faceMap }
            .filter { !it.faces.isNullOrEmpty() }

        val positions = validFaceList.map { addFace ->
            val imageUrl = addFace.faces?.get(faceMap[addFace.faceId]!!).orEmpty()

            // Null box entries become 0, and a failed face load gives a null bitmap in the pair.
            Pair(
                addFace.box.orEmpty().map { it ?: 0 },
                loadBitmap(imageUrl)
            )
        }

        val path = imageRepo.mergeFaces(originalBitmap, positions, scale)
        return Uri.fromFile(File(path))
    }

    suspend fun loadScaledResult(
        data: EnhanceImageResponse,
        scale: Int,
        uri: Uri
    ): Bitmap? {
        // Despite its name, this is the first output image entry of the response, which
        // decodeBitmap turns into a bitmap.
        val bitmap = data.outputImages
            .orEmpty()
            .firstOrNull()

        if (bitmap != null) {
            val bm = bitmap.decodeBitmap()
            // Each side is multiplied by scale: 640x480 at scale 2 becomes 1280x960, and scale 1
            // keeps the size.
            val scaledWidth = bm.width.times(scale)
            val scaledHeight = bm.height.times(scale)
            return Bitmap.createScaledBitmap(bm, scaledWidth, scaledHeight, true)
        } else {
            // With no output image, the input file itself is loaded and scaled.
            val bm = imageRepo.loadBitmapFromUri(uri) ?: return null
            val scaledWidth = bm.width.times(scale)
            val scaledHeight = bm.height.times(scale)
            return Bitmap.createScaledBitmap(bm, scaledWidth, scaledHeight, true)
        }
    }

    suspend fun loadBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()

        val result = imageLoader.execute(request)
        // Failed requests and drawables that are not BitmapDrawable yield null.
        return if (result is SuccessResult) {
            val drawable = result.drawable
            if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                null
            }
        } else {
            null
        }
    }

    companion object {
        /** [enhanceImage] of [enhancer] in the static form its continuation frame (ToolCoroutine1) re-enters it by. */
        @JvmStatic
        suspend fun enhanceImage(enhancer: ImageEnhancer, file: File, factor: Int): Uri? =
            enhancer.enhanceImage(file, factor)
    }
}
