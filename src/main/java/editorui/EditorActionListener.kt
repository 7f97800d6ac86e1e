package editorui

/** What an editor's bottom action bar reports: close without saving, or done (save). */
interface EditorActionListener {
    fun onCloseClick()

    fun onDoneClick()
}
