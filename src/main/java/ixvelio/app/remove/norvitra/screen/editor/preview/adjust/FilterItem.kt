package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

/**
 * One entry of the passport preview's adjust menu: the [filter] it drives, the menu tool it shows
 * as, and the slider range and starting value.
 */
data class FilterItem(
    val id: String,
    val filter: Any,
    val menuType: AdjustMenuType,
    val min: Float = 0f,
    val max: Float = 100f,
    val default: Float = 0f,
) {
    /** The item's current setting, starting at [default]; the opacity slider writes it. */
    var value: Float = default

    /** [min] under the name the opacity slider reads. */
    val minValue: Float get() = min

    /** [max] under the name the opacity slider reads. */
    val maxValue: Float get() = max

    /** Told the item's setting as a percent of its range when the opacity slider moves it. */
    var listener: OnProgressListener? = null

    fun interface OnProgressListener {
        fun onProgressChanged(progress: Int)
    }
}
