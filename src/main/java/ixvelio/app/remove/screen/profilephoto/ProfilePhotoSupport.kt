package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.ConfigStore
import app.export.ExportResult
import ixvelio.app.remove.data.ProfilePhotoConfig

/** The photo made from the cut-out portrait: where it is saved and its width over height. */
data class CropResult(val uri: Uri, val ratio: Float)

/** The source photo as it loads: its bitmap once decoded, and whether decoding is running. */
data class ImageLoadingState(
    val bitmap: Bitmap? = null,
    val isLoading: Boolean = false,
)

/** Retry of a failed portrait cut-out: processing starts again. */
object RetryAction : ExportResult

/** Button of the blank-result dialog: the user is offered the premium plans. */
object PremiumDialogCallback : ExportResult

private const val KEY_PROFILE_PHOTO_CONFIG = "PROFILE_PHOTO_CONFIG"

/** Longest side of an exported photo when the remote config sets no dimension. */
private const val DEFAULT_PHOTO_SIDE = 1200

/** The profile photo settings from Remote Config; unset, no dimension and the common passport formats. */
internal fun RemoteConfig.profilePhotoConfig(): ProfilePhotoConfig =
    ConfigStore.get(ProfilePhotoConfig::class.java, KEY_PROFILE_PHOTO_CONFIG) ?: ProfilePhotoConfig(null, DEFAULT_RATIOS)

/** The formats offered when Remote Config names none. */
private val DEFAULT_RATIOS = listOf(
    ProfilePhotoConfig.ProfilePhotoRatio(35, 45, "35 x 45 mm"),
    ProfilePhotoConfig.ProfilePhotoRatio(1, 1, "2 x 2 in"),
    ProfilePhotoConfig.ProfilePhotoRatio(3, 4, "3 x 4 cm"),
)

/** Pixel size of a photo of [ratio] whose longest side is the default photo side. */
internal fun pixelSizeOf(ratio: ProfilePhotoConfig.ProfilePhotoRatio): Pair<Int, Int> {
    val longest = maxOf(ratio.width, ratio.height).coerceAtLeast(1)
    return Pair(
        ratio.width * DEFAULT_PHOTO_SIDE / longest,
        ratio.height * DEFAULT_PHOTO_SIDE / longest,
    )
}

/** Decodes the image file at [path]. */
internal fun ImageUtils.decodeFile(path: String): Bitmap = decodeBitmapFile(path)

/** [bitmap] scaled so its longest side is at most [maxSize]; null when it cannot be scaled. */
internal fun ImageUtils.scaleDown(bitmap: Bitmap, maxSize: Int): Bitmap? = scaleToFit(bitmap, maxSize)

/** Saves [bitmap] as a PNG (keeping transparency) in the images folder; its uri, or null on failure. */
@Suppress("UNUSED_PARAMETER")
internal fun ImageUtils.saveToCache(context: Context, bitmap: Bitmap): Uri? =
    saveTempBitmapToUri(bitmap, "profile", Bitmap.CompressFormat.PNG)
