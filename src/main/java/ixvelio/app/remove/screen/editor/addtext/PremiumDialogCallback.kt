package ixvelio.app.remove.screen.editor.addtext

/** Font taps of the add-text screen: the chosen font becomes the text's font. */
class PremiumDialogCallback(private val activity: EditorTextInputActivity) : FontEpoxyController.Callbacks {
    override fun onFontSelected(font: FontItem) {
        activity.viewModel.setFont(font.fontId)
    }
}
