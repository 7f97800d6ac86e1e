@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.editor.ui

import com.otaliastudios.zoom.internal.matrix.MatrixController
import com.otaliastudios.zoom.internal.matrix.MatrixUpdate
import zoom.ZoomTarget

/** ZoomLayout's matrix controller: it runs the animated zoom/pan updates and applies each frame. */
typealias ProcessSuspendBlock = MatrixController

/**
 * Applies one frame of an animated zoom/pan ([ZoomTarget], built by the animation's update
 * listener) to the matrix, as MatrixController.applyUpdate does with a MatrixUpdate: a NaN zoom
 * leaves the zoom alone, and the absolute pan wins over the scaled one.
 */
fun MatrixController.dispatch(target: ZoomTarget) {
    applyUpdate(MatrixUpdate.obtain {
        if (!target.zoom.isNaN()) {
            zoomTo(target.zoom, target.zoomRelative)
        }
        val absolutePan = target.absolutePan
        val scaledPan = target.scaledPan
        if (absolutePan != null) {
            panTo(absolutePan, target.panRelative)
        } else if (scaledPan != null) {
            panTo(scaledPan, target.panRelative)
        }
        pivot(target.pivotX, target.pivotY)
        overPan = target.overScroll
        notify = target.notifyListeners
    })
}
