package app.editor.layers

import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** A copy of the layer, of the same kind, with the shared layer state changed where given. */
fun LayerMenuItem.copy(
    transformInfo: LayerTransformInfo = this.transformInfo,
    isLocked: Boolean = this.isLocked,
    isShow: Boolean = this.isShow,
    shadow: LayerShadow = this.shadow,
    outline: LayerOutline = this.outline,
): LayerMenuItem = when (this) {
    is EditorMenuBackgroundItem -> copy(
        transformInfo = transformInfo, isLocked = isLocked, isShow = isShow, shadow = shadow, outline = outline
    )
    is EditorMenuImageItem -> copy(
        transformInfo = transformInfo, isLocked = isLocked, isShow = isShow, shadow = shadow, outline = outline
    )
    is EditorMenuTextItem -> copy(
        transformInfo = transformInfo, isLocked = isLocked, isShow = isShow, shadow = shadow, outline = outline
    )
    else -> this
}

/** The layer's kind as analytics reports it: background, graphic, image or text. */
fun LayerMenuItem.toCategoryName(): String = when (this) {
    is EditorMenuBackgroundItem -> "background"
    is EditorMenuImageItem -> if (isGraphic) "graphic" else "image"
    is EditorMenuTextItem -> "text"
    else -> "layer"
}
