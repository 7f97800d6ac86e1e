/*
 * Saves the source bitmap and stores the saved path in the view model's pendingPath. When a crop
 * and a saved path both exist, it first composes the source onto the bitmap loaded from that path,
 * using the crop rectangle, on the IO dispatcher. The status is shown at the start and cleared on
 * each exit, and every bitmap it holds is recycled before returning.
 */
package app.brush

import android.graphics.Bitmap
import app.billing.BitmapComposeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessBitmapAction(private val viewModel: RemoveBgViewModel, private val sourceBitmap: Bitmap) {

    suspend fun run() {
        viewModel.showStatus()
        val cropRect = viewModel.editorState.value.cropRect
        val path = viewModel.savedPath

        // Without a crop and a saved original, the bitmap is saved as it is.
        if (cropRect == null || path == null) {
            viewModel.pendingPath.value = viewModel.saver.saveBitmap(sourceBitmap)
            sourceBitmap.recycle()
            viewModel.clearStatus()
            return
        }

        val loadedBitmap = viewModel.saver.loadBitmap(path)

        // On a failed load, and likewise on a failed compose below, pendingPath keeps its previous
        // value.
        if (loadedBitmap == null) {
            sourceBitmap.recycle()
            viewModel.clearStatus()
            return
        }

        val composedBitmap = withContext(Dispatchers.IO) {
            BitmapComposeTask(loadedBitmap, sourceBitmap, cropRect).run()
        }

        if (composedBitmap == null) {
            loadedBitmap.recycle()
            sourceBitmap.recycle()
            viewModel.clearStatus()
            return
        }

        viewModel.pendingPath.value = viewModel.saver.saveBitmap(composedBitmap)

        composedBitmap.recycle()
        loadedBitmap.recycle()
        sourceBitmap.recycle()
        viewModel.clearStatus()
    }
}
