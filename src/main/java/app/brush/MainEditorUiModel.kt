/*
 * Holds the editor's UI state: the editing and mask bitmaps with their file paths, the crop
 * rectangle, the brush mode, and the exported image Uri with a flag for the save popup. Instances
 * are changed by copying, either through the data class copy or through the static copy kept for
 * Java callers.
 */
package app.brush

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

data class MainEditorUiModel(
    val editingBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val cropRect: Rect? = null,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val brushMode: StartProcessingBlock = StartProcessingBlock.ERASE,
    val exportedImageUri: Uri? = null,
    val shouldShowSaveImagePopup: Boolean = false
) {
    /**
     * For example, mask 3 (bits 1 and 2) keeps state's editingBitmap and maskBitmap and takes
     * every other field from the arguments; a null brushMode also keeps state's brushMode whatever
     * the mask, because the field is non-null.
     */
    companion object {
        /**
         * [state] with the given fields; a set bit i of [mask] keeps the i-th field (in declaration
         * order) of [state] instead, the form the Java callers use.
         */
        @JvmStatic
        fun copy(
            state: MainEditorUiModel,
            editingBitmap: Bitmap?,
            maskBitmap: Bitmap?,
            cropRect: Rect?,
            editingBitmapPath: String?,
            maskBitmapPath: String?,
            brushMode: StartProcessingBlock?,
            exportedImageUri: Uri?,
            shouldShowSaveImagePopup: Boolean,
            mask: Int,
        ): MainEditorUiModel = MainEditorUiModel(
            editingBitmap = if (mask and 1 != 0) state.editingBitmap else editingBitmap,
            maskBitmap = if (mask and 2 != 0) state.maskBitmap else maskBitmap,
            cropRect = if (mask and 4 != 0) state.cropRect else cropRect,
            editingBitmapPath = if (mask and 8 != 0) state.editingBitmapPath else editingBitmapPath,
            maskBitmapPath = if (mask and 16 != 0) state.maskBitmapPath else maskBitmapPath,
            brushMode = if (mask and 32 != 0 || brushMode == null) state.brushMode else brushMode,
            exportedImageUri = if (mask and 64 != 0) state.exportedImageUri else exportedImageUri,
            shouldShowSaveImagePopup = if (mask and 128 != 0) state.shouldShowSaveImagePopup else shouldShowSaveImagePopup,
        )
    }
}
