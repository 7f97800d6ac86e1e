/*
 * Feeds the cut-out editor's mask brush view from the view model's editor state. Each distinct
 * picture and mask pair is taken from memory or decoded on the IO dispatcher, then handed to the
 * view, and the canvas is sized and shown after layout. The collection suspends for as long as the
 * calling scope lives.
 */
package cutout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.brush.MainEditorUiModel
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the picture and mask the cut-out editor holds (decoded bitmaps, or else the files or
 * content URIs it names) into the mask brush view, then shows the square canvas at the
 * container's width. Runs again whenever the picture or mask changes.
 */
class EditorLaunchBlock(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Two models count as unchanged when both bitmaps are the same instances and both paths
        // are equal, so changes to other fields of the state never reload the images.
        activity.viewModel.editorState
            .map { it as MainEditorUiModel }
            .distinctUntilChanged { old, new ->
                old.editingBitmap === new.editingBitmap && old.maskBitmap === new.maskBitmap &&
                    old.editingBitmapPath == new.editingBitmapPath && old.maskBitmapPath == new.maskBitmapPath
            }
            .collect { model ->
                val picture = model.editingBitmap ?: withContext(Dispatchers.IO) { decode(model.editingBitmapPath) }
                    ?: return@collect
                // The picture above ends this emission when neither its bitmap nor its path yields
                // one; a missing mask does not, and goes to the view as null.
                val mask = model.maskBitmap ?: withContext(Dispatchers.IO) { decode(model.maskBitmapPath) }
                activity.binding.removeView.setImage(picture, mask)
                val container = activity.binding.canvasContainer
                // Posting defers the sizing until the container has been laid out, so the parent's
                // width and height are measured.
                container.post {
                    val parent = container.parent as View
                    // The side is the parent's shorter side, so a 1080 by 1500 parent gives 1080;
                    // a parent still at zero size falls back to the container's own width.
                    activity.setCanvasSize(minOf(parent.width, parent.height).takeIf { it > 0 } ?: container.width)
                    container.visibility = View.VISIBLE
                }
            }
    }

    /**
     * A null or empty path gives null, and runCatching turns any failure to open or read the
     * source into null as well.
     */
    private fun decode(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        return runCatching {
            val uri = Uri.parse(path)
            if (uri.scheme == null || uri.scheme == "file") {
                BitmapFactory.decodeFile(uri.path ?: path)
            } else {
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        }.getOrNull()
    }
}
