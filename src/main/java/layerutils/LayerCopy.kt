package layerutils

import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/** The layer with [transformInfo] in place of its own; a layer of another kind is returned as is. */
fun LayerMenuItem.copy(transformInfo: LayerTransformInfo): LayerMenuItem = when (this) {
    is EditorMenuTextItem -> copy(transformInfo = transformInfo)
    is EditorMenuImageItem -> copy(transformInfo = transformInfo)
    is EditorMenuBackgroundItem -> copy(transformInfo = transformInfo)
    else -> this
}
