/*
 * Holds the latest save result and whether the save popup should show.
 */
package app.editor.callbacks

import ixvelio.app.remove.data.SaveImageResult

data class SaveGalleryUiModel(
    val saveImageResult: SaveImageResult? = null,
    val shouldShowSaveImagePopup: Boolean = false
)
