package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The main editor's save, run once the user chose to download the result from the download
 * dialog; [kind] names the dialog that asked (0, the download-or-upgrade dialog).
 */
class SaveCallback(private val activity: MainEditorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.loadTemplates()
    }
}
