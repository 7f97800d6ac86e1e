/*
 * Builds the background menu item for a template on the editor canvas. It labels the item with the
 * canvas background view's id and a localized name, then resolves the item's image uri through the
 * template asset loader when needed.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import loader.TemplateAssetLoader
import mapper.BackgroundItemMapper
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

class BackgroundItemCoroutine(
    private val source: TemplateAssetLoader,
    private val template: Template,
    private val canvasView: EditorCanvasView,
) {

    suspend operator fun invoke(scope: CoroutineScope): EditorMenuBackgroundItem {
        val keyPath = template.id

        // A template with no background gets a default Background, so the mapper always receives a
        // value.
        val (background, aspectRatio) = (template.background ?: Background()) to template.aspectRatio
        val backgroundItem = BackgroundItemMapper.toMenuItem(
            background,
            aspectRatio,
            canvasView.binding.previewView.layerContainerView.getBackgroundView().id,
            canvasView.context.getString(R.string.layer_background)
        )
        // Only a uri whose path passes the a_2.G check is loaded through source, keyed by the
        // template id. Other uris are kept as they are, and a null uri stays null.
        val layerUri = backgroundItem.uri?.let { uri ->
            if (uri.path?.let { path -> android.support.v4.media.session.a_2.G(path) } == true) {
                source.load(uri, keyPath)
            } else {
                uri
            }
        }

        return backgroundItem.copy(uri = layerUri)
    }
}
