/*
 * Holds the picker's album list and its chosen album, defaulting empty and null.
 */
package Te

import app.model2.SnapAlbum

data class ImagePickerUiModel(
    val allAlbums: List<SnapAlbum> = emptyList(),
    val selectedAlbum: SnapAlbum? = null,
)
