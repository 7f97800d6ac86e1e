package editor

import android.graphics.Bitmap
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView

/** Gives the sky editor's colour filter layer the photo it tints, once the photo is loaded. */
class InitialImageTask(
    @Suppress("unused") private val activity: SkyWizardActivity,
    private val editorView: SkyWizardEditorView,
    private val bitmap: Bitmap,
) {
    suspend fun invoke() {
        editorView.binding.filterImageView.setImageBitmap(bitmap)
    }
}
