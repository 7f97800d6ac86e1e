package extensions

import android.view.View
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/**
 * Where this layer view sits now: its centre (layout position plus translation) as a share of the
 * parent's size, its uniform scale (scaleX) and its rotation in degrees. A view without a sized
 * parent reports the default centre.
 */
fun View.readTransformInfo(): NorviTraLayerTransformInfo {
    val parentView = parent as? View
    val parentWidth = parentView?.width ?: 0
    val parentHeight = parentView?.height ?: 0
    val centerX =
        if (parentWidth > 0) (left + width / 2f + translationX) / parentWidth else NorviTraLayerTransformInfo().centerX
    val centerY =
        if (parentHeight > 0) (top + height / 2f + translationY) / parentHeight else NorviTraLayerTransformInfo().centerY
    return NorviTraLayerTransformInfo(
        centerX = centerX,
        centerY = centerY,
        scale = scaleX,
        rotation = rotation,
    )
}
