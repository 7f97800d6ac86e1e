package galtavik.ui

import android.net.Uri
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity

/**
 * Shows each newly picked picture: it goes into the live preview, drawn through the screen's mask
 * filters, and into the original view the compare button reveals. A picture that can't be loaded
 * leaves the screen as it was.
 */
class ProcessSuspendBlock(private val activity: GaltaVikActivity) : suspend (Uri?) -> Unit {
    override suspend fun invoke(value: Uri?) {
        val bitmap = activity.viewModel2.imageUtils.loadBitmapFromUri(value) ?: return
        activity.editorComponent.setImage(bitmap)
        activity.binding.resultImage.setImageBitmap(bitmap)
    }
}
