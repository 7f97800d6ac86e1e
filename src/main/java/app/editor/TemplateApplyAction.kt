package app.editor

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Applies [template] on the main editor (kind 0): the same path as picking it when nothing has to
 * be confirmed ([MainEditorActivity.onTemplateSelected]).
 */
class TemplateApplyAction(
    private val kind: Int,
    private val activity: MainEditorActivity,
    private val template: Template,
) : () -> Unit {
    override fun invoke() {
        activity.onTemplateSelected(template)
    }
}
