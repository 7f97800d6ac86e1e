/*
 * Loads one asset's thumbnail bitmap for an AssetThumbnailPainter and turns the outcome into a
 * PainterState. loadThumbnail marks the painter as loading, decodes by SDK level, and returns
 * SuccessState or PickerError instead of passing either to updateState.
 */
package picker

import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.media.gallery.AssetType
import app.media.gallery.SnapAsset

class LoadThumbnailCoroutine(
    private val painter: AssetThumbnailPainter,
    private val item: SnapAsset
) {
    suspend fun loadThumbnail(): PainterState =
        try {
            painter.updateState(LoadingState)
            val bitmap =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentResolver = painter.context.contentResolver
                    val itemUri = item.uri
                    val w = painter.context.resources.displayMetrics.widthPixels
                    // The requested square edge follows the screen width: on a 1080-pixel-wide
                    // display SMALL asks for 360 by 360 and MEDIUM for 1080 by 1080, and integer
                    // division drops any remainder.
                    val size =
                        when (painter.sizeType) {
                            ThumbnailSize.SMALL -> w / 3
                            ThumbnailSize.MEDIUM -> w
                        }
                    V0.c_2.c(contentResolver, itemUri, Size(size, size))
                } else {
                    val assetId = item.assetId
                    // Below Q only two fixed kinds exist, so the screen width is not used on this
                    // path. The kinds have the same values in the image and video tables.
                    val kind = when (painter.sizeType) {
                        ThumbnailSize.SMALL -> MediaStore.Images.Thumbnails.MINI_KIND
                        ThumbnailSize.MEDIUM -> MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
                    }
                    @Suppress("DEPRECATION")
                    if (item.type == AssetType.VIDEO) {
                        MediaStore.Video.Thumbnails.getThumbnail(painter.context.contentResolver, assetId, kind, null)
                    } else {
                        MediaStore.Images.Thumbnails.getThumbnail(painter.context.contentResolver, assetId, kind, null)
                    }
                }
            // A null bitmap makes the !! throw, and the catch below turns that into a PickerError
            // like any other failure.
            SuccessState(com.facebook.appevents.h_2.e(r0.e_2(bitmap!!), 1))
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes an empty string.
            PickerError(message = e.message.orEmpty())
        }
}
