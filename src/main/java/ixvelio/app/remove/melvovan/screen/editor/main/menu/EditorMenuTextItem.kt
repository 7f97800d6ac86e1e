/*
 * Carries a text layer through the layer menus and through parcels: the TextItem, the layer id and
 * the shared LayerMenuItem fields (transform, lock, visibility, shadow, outline and adjusts).
 * LayerAdjust values are written with LayerAdjustParceler. The title and the replace flags are
 * computed properties, so Parcelize does not write them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.os.Parcelable
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjustParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/** A text layer: the typed text and its style in [textItem]. Text is never a replaceable sample. */
@Parcelize
@TypeParceler<LayerAdjust, LayerAdjustParceler>()
data class EditorMenuTextItem(
    val textItem: TextItem,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val adjusts: List<LayerAdjust> = emptyList(),
) : LayerMenuItem, Parcelable {
    // Computed on every read, so a copy with new text gets the new title, and an empty text gives
    // an empty title.
    val title: String
        get() = textItem.text
    override val wasReplaced: Boolean
        get() = false
    override val isReplaceable: Boolean
        get() = false
    // Since isReplaceable is false, the image layer's rule (replaceable and not yet replaced)
    // would also give false here.
    override val isSample: Boolean
        get() = false
}
