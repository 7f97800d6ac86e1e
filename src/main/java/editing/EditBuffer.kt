package editing

import text.TextBuffer

/** The text being edited with its selection and composition, as edit commands change it. */
class EditBuffer(@JvmField var content: TextBuffer) {
    @JvmField
    var selectionStart: Int = 0

    @JvmField
    var selectionEnd: Int = 0

    /** The composing region, packed like a selection, or null when nothing is being composed. */
    @JvmField
    var compositionRange: Long? = null

    fun composition(): Long? = compositionRange
}
