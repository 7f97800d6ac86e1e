package app.dialog

import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * A confirm dialog's button of the main editor: runs [action] (e.g. applying the template the user
 * confirmed). [kind] is the button's number in the editor's dialogs.
 */
class DialogAction(
    private val kind: Int,
    private val activity: MainEditorActivity,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
