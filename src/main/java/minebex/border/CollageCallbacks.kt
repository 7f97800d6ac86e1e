package minebex.border

/** Events of the collage canvas. */
interface CollageCallbacks {
    /** The canvas has no collage item left. */
    fun onEmpty() {}
}
