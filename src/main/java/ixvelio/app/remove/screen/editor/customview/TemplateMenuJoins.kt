package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.screen.editor.MainEditorActivity

/** The template menu's callbacks (the editor menu's item listener), as its action listener casts them. */
internal typealias TemplateMenuCallbacksImpl = MenuItemSelectionListener

/** The launcher whose result (mode 2) applies the template picked in the full template list. */
val MainEditorActivity.resultLauncherR get() = imageResultLauncher

/** Takes the template off the picture: none is applied or previewed any more. */
fun MainEditorActivity.revertTemplateEffect() {
    viewModel.setSelectedTemplate(null)
    viewModel.previewTemplate(null)
}
