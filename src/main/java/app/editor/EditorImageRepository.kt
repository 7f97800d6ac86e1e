package app.editor

import android.graphics.Bitmap

/** The editor's working bitmap: the picture [loadInputBitmap] last loaded, which the text detection scans. */
class EditorImageRepository {
    @Volatile
    private var currentBitmap: Bitmap? = null

    /** The loaded picture; null before one is loaded or when it could not be read. */
    fun getCurrentBitmap(): Bitmap? = currentBitmap

    fun setCurrentBitmap(bitmap: Bitmap?) {
        currentBitmap = bitmap
    }
}
