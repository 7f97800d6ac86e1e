package app.editor

import android.net.Uri
import app.billing.ImageUtils
import app.remove.premium.BaseActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The editor's wait while its picture is made ready for the cut-out screen: the loading dialog shows. */
object SplashGate {
    fun show(activity: BaseActivity) = activity.showEmptyLoading()
}

/**
 * The editor's launcher of the cut-out screen ([openRemoveBackgroundTask]): its result, the cut-out
 * as "data", is read by the editor's result branch (ActivityResultDispatcher's last kind).
 */
val MainEditorActivity.removeBackgroundLauncher get() = previewResultLauncher

/** [uri] copied to a temp file of at most 2048 pixels a side, as the cut-out screen takes it; [uri] itself when it can't be copied. */
suspend fun EditorViewModel.prepareUri(uri: Uri): Uri =
    withContext(Dispatchers.IO) { ImageUtils.copyUriToTempFile(uri, 2048) } ?: uri
