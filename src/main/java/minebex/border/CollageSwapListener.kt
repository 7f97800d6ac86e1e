package minebex.border

import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView.Companion.moveDragView

/**
 * Drives the collage [canvas] from its cells and its selection border: a long-pressed cell is
 * dragged over the others and swaps pictures with the cell it is dropped on, and a dragged border
 * edge moves every cell side that lines up with it.
 */
class CollageSwapListener(val canvas: MineBexCanvasView) {

    /** The finger moved by ([dx], [dy]) while a cell is being dragged. */
    fun onDrag(dx: Float, dy: Float) {
        canvas.moveDragView(dx, dy)
    }

    /**
     * The finger was lifted: the dragged cell swaps its picture with the highlighted cell, if any,
     * and the drag copy and highlight go away.
     */
    fun onDrop() {
        val source = canvas.selectedView
        val target = canvas.dropTargetView
        if (source != null && target != null && source !== target) {
            source.swapContentWith(target)
        }
        canvas.dragView?.let { canvas.removeView(it) }
        canvas.highlightView?.let { canvas.removeView(it) }
        canvas.dragView = null
        canvas.highlightView = null
        canvas.dropTargetView = null
        canvas.selectedView = null
    }

    /**
     * The selection border's [edge] was dragged by [delta] px (x for LEFT/RIGHT, y for TOP/BOTTOM).
     * The move is cut short so that no affected cell gets smaller than [minSize] px.
     */
    fun onEdgeMoved(edge: CollageEdge, delta: Float, minSize: Float) {
        val targets = canvas.edgeSnapTargets[edge] ?: return
        var allowed = delta
        for (target in targets) {
            val rect = target.view.rectF
            val size = if (target.edge.isHorizontal) rect.height() else rect.width()
            // Moving a TOP or LEFT side forward shrinks the cell; a BOTTOM or RIGHT side shrinks it
            // when moved back.
            allowed = when (target.edge) {
                CollageEdge.TOP, CollageEdge.LEFT -> minOf(allowed, size - minSize)
                CollageEdge.BOTTOM, CollageEdge.RIGHT -> maxOf(allowed, minSize - size)
            }
        }
        if (allowed == 0f) return
        targets.forEach { it.view.moveEdge(it.edge, allowed) }
        canvas.selectionOverlay.redraw()
    }
}
