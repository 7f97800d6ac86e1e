package enhance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.ImageUtils
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.EnhanceImageResponse

/** The modes of the enhance view model; the mode is also the factor its face boxes are scaled by. */
object EnhanceMode {
    /** The whole image with face boxes in source pixels. */
    const val Default = 1
}

/** A finished enhance at one scale, kept so picking that scale again restores it. */
data class BoxResponse(
    val scale: Int,
    val originalImageFilePath: String,
    val additionalFaces: List<AdditionFaceResponse>,
    val enhancedImageFilePath: String,
)

/** Thumbnail of one detected face; [hasResults] tells whether the server sent variants for it. */
data class FaceThumbnail(
    val bitmap: Bitmap,
    val faceId: Int,
    val hasResults: Boolean,
)

/** The faces found by the last enhance and how many result variants ([numOfModels]) each offers. */
data class FaceSelection(
    val numOfModels: Int,
    val thumbnails: List<FaceThumbnail>,
)

/** Retry action of a failed enhance: enhance again at the scale [imageId]. */
data class RetryEnhance(val imageId: Int)

/** Sends the source image of [viewModel] to the enhance endpoint at a zoom factor. */
class EnhanceCallback(private val viewModel: EnhanceViewModel) {
    /** Enhances the source image by [zoomFactor] (sent as text; null is sent as "null"). */
    suspend operator fun invoke(zoomFactor: Int?): EnhanceImageResponse =
        ZoomEnhanceFetcher(viewModel, zoomFactor, EnhanceParams())()
}

/** How many result variants the faces of this answer offer: the most any face has. */
internal val EnhanceImageResponse.numOfModels: Int?
    get() = additionalFaces?.maxOfOrNull { it.faces?.size ?: 0 }

/** The image being edited: the editor's working copy. */
internal fun ImageUtils.getOriginalImagePath(): String = tempImagePath

/** Width and height of the image file at [path]; null when it cannot be read. */
internal fun ImageUtils.getImageSize(path: String): Pair<Int, Int>? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    if (options.outWidth <= 0 || options.outHeight <= 0) return null
    return Pair(options.outWidth, options.outHeight)
}

/** Decodes the image file at [path]. */
internal fun ImageUtils.decodeBitmap(path: String): Bitmap = decodeBitmapFile(path)

/** Saves [bitmap] as a new JPEG in the images folder; its path, or null when writing failed. */
internal fun ImageUtils.saveBitmap(bitmap: Bitmap): String? = saveTempBitmap(bitmap, "enhance")

/**
 * Draws each face result over [bitmap] at its box (x, y, width, height, scaled by [mode]) and
 * saves the picture; answers its path. Faces without a bitmap are left as they are.
 */
internal fun ImageUtils.composeFaces(
    bitmap: Bitmap,
    results: List<Pair<List<Int?>, Bitmap?>>,
    mode: Int,
): String = drawStickers(
    bitmap,
    results.map { Pair(it.first.filterNotNull(), it.second) }.toMutableList(),
    mode,
)
