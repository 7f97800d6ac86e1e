package app.editor

import android.net.Uri
import ixvelio.app.remove.network.model.LUTItem

/**
 * originImage holds the image the filter is applied to, so a change of filterValue can be
 * reapplied to it.
 */
data class FilterState(
    val filterItem: LUTItem?,
    val filterValue: Float,
    val originImage: Uri?,
) {
    /** The LUT of the filter, under the name the screen reads. */
    val lut: LUTItem? get() = filterItem

    /** The filter's strength, under the name the screen's slider uses. */
    val intensity: Float get() = filterValue
}
