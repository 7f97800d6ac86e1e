/*
 * Ends the remove-background flow: it renders the layered preview to a bitmap, saves it as a temp
 * file and returns the file's uri as the activity result.
 */
package app.editor.callbacks

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import app.billing.ImageUtils
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun RemoveBackgroundResultTask(activity: LayerEditorActivity) {
    activity.viewModel2.isLoading = false

    val bitmap = activity.layerPreview.layerContainerView.renderBitmap(activity.aspectRatio)
    delay(500L)

    // Save the rendered layers to a file and hand its uri back to the caller
    val path = ImageUtils.saveTempBitmap(bitmap)
    // If the save gives no path, uri stays null, so no result is set and the activity stays open.
    val uri = path?.let { Uri.fromFile(File(it)) }

    // Loading ends here whether or not the save worked.
    activity.viewModel2.endLoading()

    uri?.let {
        activity.setResult(
            AppCompatActivity.RESULT_OK,
            Intent().apply {
                putExtra("uri", it)
                putExtra("service", "remove_background")
            },
        )
        activity.finish()
    }
}
