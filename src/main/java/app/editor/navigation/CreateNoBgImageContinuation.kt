package app.editor.navigation

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import app.media.gallery.SnapAsset
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Builds the image data of a photo that keeps its background: a cache copy named [name] stands
 * for the picture, the cut-out and the object, with no masks and the whole picture as its boxes.
 * Null when the photo cannot be copied or read.
 */
class CreateNoBgImageContinuation(
    private val viewModel: EditorViewModel,
    private val asset: SnapAsset,
    private val name: String,
) {
    suspend operator fun invoke(): RemovedImageData? {
        val file = try {
            viewModel.copyUriToFile(asset.uri, name)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            return null
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        val box = Rect(0, 0, options.outWidth, options.outHeight)
        val uri = Uri.fromFile(file)
        return RemovedImageData(uri, Uri.EMPTY, uri, uri, Uri.EMPTY, box, box, "", asset.uri)
    }
}
