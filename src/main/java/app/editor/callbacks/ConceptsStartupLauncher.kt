/*
 * Starts concept loading for a template by taking its non-null concepts and running
 * EditorStartupLoader on IO, suspending until it returns.
 */
package app.editor.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun ConceptsStartupLauncher(
    template: Template,
    activity: LayerEditorActivity,
) {
    val nonNullConcepts = template.nonNullConcepts
    withContext(Dispatchers.IO) {
        EditorStartupLoader(nonNullConcepts, activity)
    }
}
