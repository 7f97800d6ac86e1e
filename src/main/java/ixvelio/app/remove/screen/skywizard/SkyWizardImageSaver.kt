package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.update

/**
 * Computes the dominant color of the drawable's bitmap with the image utilities
 * and stores it in [SkyWizardUiState.averageColor].
 */
internal suspend fun SkyWizardViewModel.skyWizardImageSaver(image: Drawable) {
    // The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
    val color = imageUtils.dominantColor((image as BitmapDrawable).bitmap)
    uiState.update { prev -> prev.copy(averageColor = color) }
}
