/*
 * Shows progress and exports the current preview with the edit history's source URLs, then either
 * reports the result or hides progress and schedules a retry.
 */
package app.removeobj.ui

import android.graphics.Bitmap
import tf.ExportDone
import tf.ShowProgress

suspend fun RemoveObjectViewModel.ExportImageCoroutine(state: EditorScreenState, combinedMask: Bitmap)
{
    setActionState(ShowProgress(true))

    val currentPreview = _previewBitmap.value

    // The history is walked newest first, so the newest entry for each image key and placeholder
    // flag is kept; a missing original URL becomes an empty string.
    val urls = editHistory.stack
        .toList()
        .reversed()
        .distinctBy { Pair(it.imageKey, it.isPlaceholder) }
        .map { it.originalUrl ?: "" }

    val result = sessionStore.exportImage(currentPreview, urls, state, combinedMask)

    if (result == null) {
        setActionState(ShowProgress(false))
        retry(1400, RetryCoroutine(state))
    } else {
        setActionState(ExportDone(result))
    }
}
