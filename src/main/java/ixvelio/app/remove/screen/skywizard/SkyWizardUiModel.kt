package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.net.Uri
import events.ExportErrorEvent
import ixvelio.app.remove.data.PhotoBackground

/**
 * Screen state, replaced only through copy(). Every field has a default, so a no-argument instance
 * is the starting state.
 */
data class SkyWizardUiModel(
    val editBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val backgrounds: List<PhotoBackground>? = null,
    val selectedTabIndex: Int = 0,
    val selectedItem: PhotoBackground? = null,
    val skyAlpha: Float = 100f,
    val averageColorAlpha: Float = 50f,
    val averageColor: Int? = null,
    val progressLoading: ExportErrorEvent? = null,
    val hasError: Boolean = false,
    val exportUri: Uri? = null,
    val isPro: Boolean = false,
)
