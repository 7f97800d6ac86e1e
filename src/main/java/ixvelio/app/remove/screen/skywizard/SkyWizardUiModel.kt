package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.net.Uri
import events.ExportErrorEvent
import ixvelio.app.remove.data.PhotoBackground
import app.photos.Photo

/**
 * Screen state, replaced only through copy(). Every field has a default, so a no-argument instance
 * is the starting state.
 */
data class SkyWizardUiModel(
    val editBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val backgrounds: List<Photo>? = null,
    val selectedTabIndex: Int = 0,
    val selectedItem: PhotoBackground? = null,
    val skyAlpha: Float = 100f,
    val averageColorAlpha: Float = 50f,
    val averageColor: Int? = null,
    val progressLoading: ExportErrorEvent? = null,
    val hasError: Boolean = false,
    val exportUri: Uri? = null,
    val isPro: Boolean = false,
    /** The sky mask is being worked out by the backend. */
    val isProcessing: Boolean = false,
) {
    // The same fields under the names the screen's renderer reads them by.
    val originalBitmap: Bitmap? get() = editBitmap
    val selectedBackground: PhotoBackground? get() = selectedItem
    val isProUser: Boolean get() = isPro
    val skyOpacity: Float get() = skyAlpha
    val categories: List<Photo>? get() = backgrounds
    val selectedCategoryIndex: Int get() = selectedTabIndex
    val filterIntensity: Float get() = averageColorAlpha
    /** The average colour of the sky the filter tints the photo with. */
    val filterMode: Int? get() = averageColor
    val loadingMessage: ExportErrorEvent? get() = progressLoading
    val resultUri: Uri? get() = exportUri
}
