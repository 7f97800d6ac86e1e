package editorui

/** What an editor's top toolbar reports: back, undo/redo, revert and the press-and-hold compare. */
interface EditorToolbarListener {
    fun onBackClick()

    fun onUndoClick()

    fun onRedoClick()

    /** Returns whether the revert could start (there is something to revert). */
    fun onRevertClick(): Boolean

    fun onCompareStart()

    fun onCompareEnd()
}
