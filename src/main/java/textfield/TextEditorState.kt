package textfield

/** A text field's editing state: its current text and the holder of its last layout. */
interface TextEditorState {
    val layoutHolder: LayoutHolder

    fun text(): CharSequence

    /** Holds the latest text layout, null before the first layout. */
    interface LayoutHolder {
        val layout: TextLayout?
    }
}
