package edits

import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** A copy of the layer, of the same kind, with a new shadow and/or outline. */
fun LayerMenuItem.copy(shadow: LayerShadow = this.shadow, outline: LayerOutline = this.outline): LayerMenuItem =
    when (this) {
        is EditorMenuBackgroundItem -> copy(shadow = shadow, outline = outline)
        is EditorMenuImageItem -> copy(shadow = shadow, outline = outline)
        is EditorMenuTextItem -> copy(shadow = shadow, outline = outline)
        else -> this
    }
