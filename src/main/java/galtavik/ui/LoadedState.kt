/*
 * Mask state that holds the acne mask and an optional whitening mask.
 */
package galtavik.ui

import android.graphics.Bitmap

data class LoadedState(val acneMask: Bitmap, val whiteningMask: Bitmap?) : MaskUiState() {
    override fun toString(): String = "Loaded(acneMask=$acneMask, whiteningMask=$whiteningMask)"
}
