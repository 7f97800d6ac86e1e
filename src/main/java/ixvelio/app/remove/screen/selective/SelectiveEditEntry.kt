/*
 * One selection's mask (null when absent), filter values and display flags, enabled by default.
 */
package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap

data class SelectiveEditEntry(
    val maskBitmap: Bitmap?,
    val filterParameters: SplashNavigateState,
    val isEnabled: Boolean = true,
    val showMaskOverlay: Boolean
)
