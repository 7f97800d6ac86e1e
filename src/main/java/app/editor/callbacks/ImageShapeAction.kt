/*
 * Wraps a graphic shape and an action code as a no-argument function, so the editor can store it
 * in contentLoader and run it after a premium purchase succeeds. Code 0 loads the shape's resized
 * image as the background, and any other code inserts the shape as a layer.
 */
package app.editor.callbacks

import android.net.Uri
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal class ImageShapeAction(
    private val target: LayerEditorActivity,
    private val data: ImageGraphicShape,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            ACTION_SET_BACKGROUND -> {
                // The resize path uses the aspect ratio current when invoke runs, not when the
                // action was built.
                target.loadBackgroundFromUri(
                    Uri.parse(
                        data.getResizePath(
                            target.aspectRatio.width,
                            target.aspectRatio.height
                        )
                    )
                )
            }

            else -> target.insertGraphicShape(data)
        }
    }

    companion object {
        const val ACTION_SET_BACKGROUND: Int = 0
        const val ACTION_INSERT_SHAPE: Int = 1
    }
}
