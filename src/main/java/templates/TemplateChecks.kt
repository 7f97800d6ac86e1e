package templates

import ixvelio.app.remove.melvovan.data.template.Template

/** Checks the home template list runs on the templates it receives. */
object TemplateChecks {

    /** Whether [template]'s preview is kept: only a non-blank one is; a blank one is dropped (null). */
    @JvmStatic
    fun keepsPreview(template: Template): Boolean = !template.preview.isNullOrBlank()
}
