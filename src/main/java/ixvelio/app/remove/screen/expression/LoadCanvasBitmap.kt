/*
 * Decodes the image at uri through ImageLoader, shows it in the canvas's image view, and only then
 * hides the placeholder.
 */
package ixvelio.app.remove.screen.expression

import android.net.Uri
import android.view.View
import app.util.ImageLoader

class LoadCanvasBitmap(private val canvas: AiExpressionCanvas, private val uri: Uri) {
    suspend fun invoke() {
        canvas.binding.imageView.setImageBitmap(ImageLoader.loadBitmap(canvas.getContext(), uri))
        canvas.binding.placeholderView.setVisibility(View.GONE)
    }
}
