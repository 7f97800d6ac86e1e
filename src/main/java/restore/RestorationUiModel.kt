/*
 * Holds one immutable snapshot of the restoration screen's state. Only editBitmapFilePath has no
 * default, and tab starts as IMAGE.
 */
package restore

import event.ExportErrorEvent
import ixvelio.app.remove.data.SaveImageResult

/**
 * Example for displayVideoPath: with an empty gallery path, a null internal path and a set
 * videoUrl, the result is the URL; only the two paths are tested for emptiness, so an empty
 * videoUrl is returned as it is.
 */
data class RestorationUiModel(
    val editBitmapFilePath:    String?,
    val imageId:               String?             = null,
    val outputImageId:         String?             = null,
    val outputFilePath:        String?             = null,
    val progressLoading:       ExportErrorEvent?    = null,
    val hasError:              Boolean              = false,
    val saveImageResult:       SaveImageResult?     = null,
    val showImageSavedMessage: Boolean              = false,
    val showVideoSavedMessage: Boolean              = false,
    val videoUrl:              String?             = null,
    val videoGalleryPath:      String?             = null,
    val videoInternalStoragePath: String?          = null,
    val tab:                   EditorScreenState                 = EditorScreenState.IMAGE
) {
    /** First non-empty of gallery path and internal storage path, else the video URL, else "". */
    val displayVideoPath get() = videoGalleryPath?.takeIf { it.isNotEmpty() }
        ?: videoInternalStoragePath?.takeIf { it.isNotEmpty() }
        ?: videoUrl
        ?: ""
}
