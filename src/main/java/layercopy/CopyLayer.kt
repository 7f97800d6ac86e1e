package layercopy

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import layermodel.LayerItem

/**
 * A copy of the layer, of the same kind, with every given property replaced and the others kept.
 * [filters] become the layer's adjusts (entries that are not adjusts are dropped); [isAutoLightOn]
 * and [uri] (the auto-light picture) apply to image layers only. A layer of another kind is returned
 * as it is.
 */
fun LayerItem.copyLayer(
    isLocked: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transformInfo: LayerTransformInfo? = null,
    filters: List<*>? = null,
    isAutoLightOn: Boolean? = null,
    uri: Uri? = null,
): LayerItem {
    val adjusts = filters?.filterIsInstance<LayerAdjust>()
    return when (this) {
        is EditorMenuBackgroundItem -> copy(
            isLocked = isLocked ?: this.isLocked,
            isShow = isShow ?: this.isShow,
            shadow = shadow ?: this.shadow,
            outline = outline ?: this.outline,
            transformInfo = transformInfo ?: this.transformInfo,
        )
        is EditorMenuImageItem -> copy(
            isLocked = isLocked ?: this.isLocked,
            isShow = isShow ?: this.isShow,
            shadow = shadow ?: this.shadow,
            outline = outline ?: this.outline,
            transformInfo = transformInfo ?: this.transformInfo,
            adjusts = adjusts ?: this.adjusts,
            isAutoLightOn = isAutoLightOn ?: this.isAutoLightOn,
            autoLightUri = uri ?: this.autoLightUri,
        )
        is EditorMenuTextItem -> copy(
            isLocked = isLocked ?: this.isLocked,
            isShow = isShow ?: this.isShow,
            shadow = shadow ?: this.shadow,
            outline = outline ?: this.outline,
            transformInfo = transformInfo ?: this.transformInfo,
            adjusts = adjusts ?: this.adjusts,
        )
        else -> this
    }
}
