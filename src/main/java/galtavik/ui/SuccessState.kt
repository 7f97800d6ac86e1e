/*
 * Save state that carries the Uri of the saved image.
 */
package galtavik.ui

import android.net.Uri

data class SuccessState(val uri: Uri) : SaveUiState() {
    override fun toString(): String = "Success(uri=$uri)"
}
