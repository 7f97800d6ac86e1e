package minebex

import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

internal suspend fun collectCollageData(activity: MineBexActivity) {
    // Each lutFlow value goes to the canvas; binding.canvas must be a MineBexCanvasView, or
    // the cast throws.
    activity.viewModel.lutFlow.collect { collageData ->
        val canvasView = activity.binding.canvasView as MineBexCanvasView
        canvasView.setCollageData(collageData)
    }
}
