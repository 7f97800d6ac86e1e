/*
 * Loads a template's background off the main thread by switching to the IO dispatcher and
 * suspending until TemplateBackgroundLoader is done.
 */
package app.editor.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun BackgroundTemplateLauncher(
    activity: LayerEditorActivity,
    template: Template,
) {
    withContext(Dispatchers.IO) {
        TemplateBackgroundLoader(template, activity)
    }
}
