package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap
import app.billing.SelectiveSegmenter
import jp.co.cyberagent.android.gpuimage.GPUImage

/** Draws the selections' filter on a full-size picture offscreen, for the export. */
class MaskProcessor(private val repository: SelectiveSegmenter) {
    private var filter: EditorUiState? = null

    /** The selections' filter the next [process] draws with. */
    fun configure(entries: EditorUiState) {
        filter = entries
    }

    /** [bitmap] with the filter applied; [recycle] also frees [bitmap]. */
    fun process(bitmap: Bitmap, recycle: Boolean): Bitmap {
        val gpuImage = GPUImage(repository.appContext)
        filter?.let { gpuImage.setFilter(it) }
        val result = gpuImage.getBitmapWithFilterApplied(bitmap)
        if (recycle && result !== bitmap) bitmap.recycle()
        return result
    }
}
