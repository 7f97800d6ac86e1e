package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap

/** The filter entries of every selection, by key, in the order they were added. */
class EditorUiState {
    val entries = LinkedHashMap<String, SelectiveEditEntry>()

    /** The input image the entries apply to, when the filter carries it. */
    var image: Bitmap? = null

    /** Adds (or replaces) the entry of selection [key]. */
    fun addEntry(key: String, maskBitmap: Bitmap?, params: SplashNavigateState, showMaskOverlay: Boolean) {
        entries[key] = SelectiveEditEntry(maskBitmap, params, showMaskOverlay = showMaskOverlay)
    }
}
