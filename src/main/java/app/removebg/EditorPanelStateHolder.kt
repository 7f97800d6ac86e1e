package app.removebg

import android.graphics.Bitmap
import android.graphics.Rect
import events.ExportErrorEvent

/**
 * One update of the background-removal panel for the main editor screen: the picture and its mask
 * with their files, the crop, the saved cut-out, the progress status, and whether the update
 * starts a fresh history ([resetHistory]) or is a new history step ([pushHistory]). The screen
 * clears the two flags once it has applied them.
 */
data class EditorPanelStateHolder(
    /** The picture file the crop screen opens. */
    @JvmField val imagePath: String? = null,
    @JvmField val bitmap: Bitmap? = null,
    @JvmField val maskBitmap: Bitmap? = null,
    @JvmField val cropRect: Rect? = null,
    @JvmField val editingBitmapPath: String? = null,
    @JvmField val maskBitmapPath: String? = null,
    /** The saved cut-out (picture with its mask applied); null leaves the screen's saved path. */
    @JvmField val savedPath: String? = null,
    /** Progress shown while a removal runs; null hides it. */
    @JvmField val status: ExportErrorEvent? = null,
    @JvmField val resetHistory: Boolean = false,
    @JvmField val pushHistory: Boolean = false,
) {
    companion object {
        /**
         * [state] with the given fields; a set bit i of [mask] keeps the i-th field (in declaration
         * order) of [state] instead, the form the Java callers use.
         */
        @JvmStatic
        fun copy(
            state: EditorPanelStateHolder,
            imagePath: String?,
            bitmap: Bitmap?,
            maskBitmap: Bitmap?,
            cropRect: Rect?,
            editingBitmapPath: String?,
            maskBitmapPath: String?,
            savedPath: String?,
            status: ExportErrorEvent?,
            resetHistory: Boolean,
            pushHistory: Boolean,
            mask: Int,
        ): EditorPanelStateHolder = EditorPanelStateHolder(
            imagePath = if (mask and 1 != 0) state.imagePath else imagePath,
            bitmap = if (mask and 2 != 0) state.bitmap else bitmap,
            maskBitmap = if (mask and 4 != 0) state.maskBitmap else maskBitmap,
            cropRect = if (mask and 8 != 0) state.cropRect else cropRect,
            editingBitmapPath = if (mask and 16 != 0) state.editingBitmapPath else editingBitmapPath,
            maskBitmapPath = if (mask and 32 != 0) state.maskBitmapPath else maskBitmapPath,
            savedPath = if (mask and 64 != 0) state.savedPath else savedPath,
            status = if (mask and 128 != 0) state.status else status,
            resetHistory = if (mask and 256 != 0) state.resetHistory else resetHistory,
            pushHistory = if (mask and 512 != 0) state.pushHistory else pushHistory,
        )
    }
}
