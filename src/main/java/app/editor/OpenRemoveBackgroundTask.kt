/*
 * Shows the splash gate and prepares the current image uri. After a short wait it dismisses the
 * loading dialog and launches background removal with that uri as data and FROM_EDITOR set to
 * false.
 */
package app.editor

import android.content.Intent

import kotlinx.coroutines.delay

import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity

suspend fun MainEditorActivity.openRemoveBackgroundTask() {
    SplashGate.show(this)
    val uri = viewModel.prepareUri(viewModel.uiState.value.uri)
    delay(200)
    dismissLoadingDialog()
    Intent(this, DetectAndRemoveBackgroundActivity::class.java)
        .putExtra("FROM_EDITOR", false)
        .apply {
            data = uri
        }.run(removeBackgroundLauncher::launch)
}
