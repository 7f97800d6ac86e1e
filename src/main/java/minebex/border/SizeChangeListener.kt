package minebex.border

import android.view.View
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView.Companion.layoutCollageViews

/**
 * Waits for the canvas's next layout pass after a size change, then lays the cells out for the new
 * [width] x [height] once and removes itself.
 */
class SizeChangeListener(
    private val canvas: MineBexCanvasView,
    private val width: Int,
    private val height: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        canvas.layoutCollageViews(width, height)
    }
}
