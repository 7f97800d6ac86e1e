package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import android.os.Parcelable
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjustParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * An image layer: the picture's uri plus the auto-light and enhanced variants made from it; a
 * graphic (shape) layer can be recoloured with [color].
 */
@Parcelize
@TypeParceler<LayerAdjust, LayerAdjustParceler>()
data class EditorMenuImageItem(
    val uri: Uri,
    val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val adjusts: List<LayerAdjust> = emptyList(),
    override val wasReplaced: Boolean = false,
    override val isReplaceable: Boolean = false,
    val hasRemoveBg: Boolean = false,
    val isAutoLightOn: Boolean = false,
    val autoLightUri: Uri? = null,
    val isEnhanced: Boolean = false,
    val enhancedUri: Uri? = null,
    val isGraphic: Boolean = false,
    val color: String? = null,
    /** A background removal of this layer is running. */
    val isRemovingBackground: Boolean = false,
    /** The layer offers background removal. */
    val allowRemoveBackground: Boolean = true,
    /** The layer's picture is shown with its background erased ([removedBackgroundUri], [eraseMask]). */
    val setEraseBg: Boolean = false,
    /** The picture with its background removed, once made. */
    val removedBackgroundUri: Uri? = null,
    /** The mask of the areas erased by hand, if any. */
    val eraseMask: Uri? = null,
    /** The layer's picture is a Pro graphic. */
    val isRequiredPro: Boolean = false,
) : LayerMenuItem, Parcelable {
    override val isSample: Boolean
        get() = isReplaceable && !wasReplaced

    /** The picture is used as it is: its background is not removed when it is replaced. */
    fun isNotRemoveBg(): Boolean = !hasRemoveBg
}
