/*
 * Builds the background menu item for a template, uploads its image if needed, then applies the
 * item on the main thread through BackgroundItemApplier.
 */
package app.editor.callbacks

import app.editor.factory.EditorMenuItemFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun TemplateBackgroundLoader(
    template: Template,
    activity: LayerEditorActivity,
) {
    // A template with no background falls back to a default Background; an item with no uri, or
    // whose upload returns null, ends up with a null uri.
    val bgFinalUri = EditorMenuItemFactory.backgroundItem(
        background = template.background ?: Background(),
        aspectRatio = activity.aspectRatio,
        layerId = activity.getLayerPreview().layerContainerView.backgroundView.id,
        title = activity.getString(R.string.background),
    ).let { it.copy(uri = it.uri?.let { activity.viewModel2.uploadIfNeeded(it) }) }
    withContext(Dispatchers.Main) {
        BackgroundItemApplier(activity, bgFinalUri)
    }
}
