package ixvelio.app.remove.screen.editor.adjustment

/**
 * What an adjust menu reports while the user works it; a screen overrides the events it acts on.
 */
interface AdjustMenuListener {
    /** An item was tapped and is now the one the slider edits. */
    fun onAdjustItemSelected(item: AdjustItem) {}

    /** The slider moved the value of [item]. */
    fun onAdjustItemChanged(item: AdjustItem) {}

    /** The values of several items changed at once (a whole state was restored). */
    fun onAdjustItemsChanged(items: MutableList<AdjustItem>) {}

    /** The menu's items were reset or restored; [items] holds their new values. */
    fun onAdjustsChanged(items: List<AdjustItem>) {}

    /** The user let go of the slider: [item]'s value is to be applied to the image. */
    fun applyAdjustment(item: AdjustItem) {}

    /** The value of [item] is final and can be recorded (for undo). */
    fun onAdjustCommitted(item: AdjustItem) {}
}
