/*
 * Logs an editor-load analytics event, then loads the input image into the preview; any exception
 * thrown while loading switches the action state to the load-error state instead.
 */
package app.removeobj.ui

import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.removeobj.action.ShowLoadError
import kotlinx.coroutines.CoroutineScope

internal suspend fun RemoveObjectViewModel.loadEditorImageSuspend(scope: CoroutineScope) {
    val bundle = Bundle()
    AnalyticsHolder.getInstance().logEvent("EDITOR_LOAD_IMAGE", bundle)
    kotlin.runCatching {
        imageUtils.loadBitmap(this.getInputUri())
    }.onSuccess {
        this.updatePreviewBitmap(it)
    }.onFailure {
        this@loadEditorImageSuspend.setActionState(ShowLoadError)
    }
}
