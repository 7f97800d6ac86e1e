package ixvelio.app.remove.screen.editor.addtext

import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController

/**
 * Colour row callbacks of the text screen's style tabs: [variant] 1 sets the outline colour and
 * 0 the glow (shadow) colour; the picker item opens the screen's colour picker and "none" clears.
 */
class TextInputCallbacks(
    private val activity: EditorTextInputActivity,
    private val variant: Int,
) : TextColorEpoxyController.Callbacks {

    override fun onColorPicker() = activity.showColorPicker()

    override fun onNoneColor() = apply(null)

    override fun onColorSelected(color: String) = apply(color)

    private fun apply(color: String?) {
        if (variant == 1) activity.viewModel.setStrokeColor(color) else activity.viewModel.setShadowColor(color)
    }
}
