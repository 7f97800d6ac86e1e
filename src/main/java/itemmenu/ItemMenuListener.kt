package itemmenu

/**
 * Listener of the menu of the selected collage item (the cell sub-menu): its bottom buttons and
 * the per-cell actions.
 */
interface ItemMenuListener {
    /** Cancel: the edits made while the sub-menu was open are dropped and the cell is deselected. */
    fun onItemCancel()

    /** Apply: the edits are kept (recorded in the history) and the cell is deselected. */
    fun onItemApply()

    /** Swap: the cell's picture is replaced by one picked from the gallery. */
    fun onItemSwap()

    /** Scale: the cell's picture is mirrored (scaled by -1 across its width). */
    fun onItemScale()

    /** Delete: the cell's own edits (replaced picture, flips, rotation, filter) are removed. */
    fun onItemDelete()

    /** Zoom: the cell's picture is turned a quarter turn, changing which side fills the cell. */
    fun onItemZoom()

    /** Colour: the filter sub-menu opens for the cell. */
    fun onItemColor()
}
