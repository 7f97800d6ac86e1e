package minebex.border

/** Events of the collage canvas. */
interface CollageCallbacks {
    /** The canvas has no collage item left. */
    fun onEmpty() {}

    /**
     * A cell was tapped ([collageItemId]) or the selection was cleared (null). The collage screen's
     * listener selects the matching item in its view model.
     */
    fun onSelect(collageItemId: String?) {}
}
