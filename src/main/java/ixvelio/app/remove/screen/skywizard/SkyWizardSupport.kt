package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.view.isVisible
import app.billing.ImageUtils
import app.logging.AppLogger
import ixvelio.app.remove.data.PhotoBackground
import kotlinx.coroutines.flow.update

/** Ends the error shown after a failed step. */
object DismissErrorAction : (SkyWizardViewModel) -> Unit {
    override fun invoke(viewModel: SkyWizardViewModel) {
        viewModel._uiState.update { it.copy(hasError = false) }
    }
}

/** The photo the sky is replaced in: the picked image ("input_uri"). */
internal suspend fun runSkyGeneration(viewModel: SkyWizardViewModel): Bitmap =
    checkNotNull(viewModel.imageUtils.loadBitmapFromUri(viewModel.savedStateHandle.get<Uri>("input_uri"))) { "no photo" }

/** Keeps the average colour of a loaded sky picture ([skyWizardImageSaver]). */
class SkyWizardImageSaver(private val viewModel: SkyWizardViewModel, private val image: Drawable) {
    suspend fun invoke() = viewModel.skyWizardImageSaver(image)
}

/** Shows the sky picture's loading state over the editor. */
class SkyWizardLoadingUpdater(private val activity: SkyWizardActivity) {
    operator fun invoke(loading: Boolean) {
        activity.binding.editorView.binding.skyProgress.isVisible = loading
    }
}

/** Logs the sky the user chose. */
class SkyBackgroundTracker {
    fun track(background: PhotoBackground) = AppLogger.debug("Sky: selected ${background.name}")
}

/** The average colour of [bitmap]. */
internal fun ImageUtils.dominantColor(bitmap: Bitmap): Int {
    val pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)
    return pixel or (0xFF shl 24)
}
