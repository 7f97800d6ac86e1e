package app.editor.listeners2

import android.os.Parcelable
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** One layer of the layer editor (background, image or text) with the state every layer shares. */
interface LayerMenuItem : Parcelable {
    val layerId: Int
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val adjusts: List<LayerAdjust>
    /** True once the user has put their own picture in place of the template's sample. */
    val wasReplaced: Boolean
    val isReplaceable: Boolean
    /** A replaceable layer still showing the template's sample picture. */
    val isSample: Boolean
}
