package background

import android.content.Context
import android.view.View
import app.editor.factory.EditorMenuItemFactory
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

/**
 * Builds the background layer of a template for the main editor's template preview: the
 * template's background colour and picture filling its canvas (a template without a background
 * gets an empty one). The preview has a single background view, which takes the item whatever its
 * id, so the item carries no layer id of its own ([View.NO_ID]).
 */
class BackgroundItemLoader {
    fun load(context: Context, template: Template): EditorMenuBackgroundItem =
        EditorMenuItemFactory.backgroundItem(
            background = template.background ?: Background(),
            aspectRatio = template.aspectRatio,
            layerId = View.NO_ID,
            title = context.getString(R.string.background),
        )
}
