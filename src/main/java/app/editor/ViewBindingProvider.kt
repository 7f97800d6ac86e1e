package app.editor

import app.editor.bindings.MainEditorBinding
import ixvelio.app.remove.screen.editor.MainEditorActivity

/** Initializer of the main editor's lazy view binding: inflates the screen's layout. */
class ViewBindingProvider(private val activity: MainEditorActivity, private val kind: Int) : () -> MainEditorBinding {
    override fun invoke(): MainEditorBinding = MainEditorBinding.inflate(activity.layoutInflater)
}
