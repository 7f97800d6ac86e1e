/*
 * Holds the latest save result and whether the save-done popup shows. toString starts from a fixed
 * prefix and then appends both fields.
 */
package app.editor

import Oa.wLJm.OxDkQcvp
import ixvelio.app.remove.data.SaveImageResult

data class SaveImageUiState(

    val saveImageResult: SaveImageResult? = null,
    
    val showSaveDonePopup: Boolean = false,
) {
    override fun toString(): String {    
        return StringBuilder(OxDkQcvp.QKvCr)
            .append(saveImageResult)
            .append(", showSaveDonePopup=")
            .append(showSaveDonePopup)
            .append(")")
            .toString()
    }
}
