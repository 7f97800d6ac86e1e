package w2

/** Scales a length by the display density. */
fun interface EditorPanelState {
    fun scale(scale: Float): Float
}
