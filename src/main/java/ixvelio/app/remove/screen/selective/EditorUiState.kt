package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * The selections' filter (what the canvas's GPU image view and the export draw with): one
 * [SelectiveAdjustFilter] per selection, in the order they were added, each adjusting the picture
 * inside its own selection only. [entries] keeps what each was built from, by key.
 */
class EditorUiState : GPUImageFilterGroup(arrayListOf<GPUImageFilter>(GPUImageFilter())) {
    val entries = LinkedHashMap<String, SelectiveEditEntry>()

    /** Adds the filter of selection [key]: [params] inside [maskBitmap] (or, without one, around its anchor). */
    fun addEntry(key: String, maskBitmap: Bitmap?, params: SplashNavigateState, showMaskOverlay: Boolean) {
        entries[key] = SelectiveEditEntry(maskBitmap, params, showMaskOverlay = showMaskOverlay)
        addFilter(SelectiveAdjustFilter(maskBitmap, params, showMaskOverlay))
    }
}
