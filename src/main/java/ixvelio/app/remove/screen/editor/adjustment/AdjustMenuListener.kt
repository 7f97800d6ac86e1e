package ixvelio.app.remove.screen.editor.adjustment

/** Changes made in the adjust menu; every callback is optional. */
interface AdjustMenuListener {
    /** One slider moved. */
    fun onAdjustItemChanged(item: AdjustItem) {}

    /** The list of adjustments was replaced. */
    fun onAdjustItemsChanged(items: MutableList<AdjustItem>) {}

    /** A slider was released: the value is final. */
    fun onAdjustCommitted(item: AdjustItem) {}
}
