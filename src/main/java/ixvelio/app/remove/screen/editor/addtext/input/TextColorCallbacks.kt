package ixvelio.app.remove.screen.editor.addtext.input

/** What a colour row reports to its screen: a colour tapped, the "none" item, or the picker item. */
interface TextColorCallbacks {
    fun onColorSelected(color: String)

    fun onClearText()

    fun showColorPicker()
}
