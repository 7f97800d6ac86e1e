/*
 * Drives the template load: the background starts at once, the concepts follow after a configured
 * wait if there are any, and the intent extras come last.
 */
package app.editor.callbacks

import app.billing.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun CoroutineScope.TemplateLoadingFlow(
    template: Template,
    activity: LayerEditorActivity,
) {
    // The background loads in parallel with the concepts; both finish before the intent extras are handled
    val layerJob = async {
        BackgroundTemplateLauncher(activity, template)
    }
    // With no concepts, the wait and the startup loader are both skipped, so EditorReadyUpdater is
    // not reached on this path.
    if (template.nonNullConcepts.isNotEmpty()) {
        // EditorStartupLoader waits this same time again, so the concepts start loading only after
        // two such waits.
        val delay = RemoteConfig.getConfig().editorInitialLoadingTime.toLong()
        delay(delay)
        async {
            ConceptsStartupLauncher(template, activity)
        }.await()
    }
    layerJob.await()
    activity.handleIntentExtras()
}
