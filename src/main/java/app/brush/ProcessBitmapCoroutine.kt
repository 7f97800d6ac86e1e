/*
 * Runs checkBitmap off the main thread. When it returns true, only the panel is shown again;
 * otherwise the resized sourceBitmap opens the remove-background screen first. Either way bitmap
 * is recycled last, so it must not be used afterwards.
 */
package app.brush

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal suspend fun RemoveBackgroundMainEditorFragment.processBitmapCoroutine(bitmap: Bitmap, sourceBitmap: Bitmap) {
    if (withContext(Dispatchers.IO) { editorViewModel.checkBitmap(bitmap) }) {
        showPanelAnimated()
        bitmap.recycle()
        return
    }
    openMelvoVanRemoveBackground(
        withContext(Dispatchers.IO) { mainViewModel.ResizeEditorJob(sourceBitmap) },
    )
    showPanelAnimated()
    bitmap.recycle()
}
