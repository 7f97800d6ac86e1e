package picker

import app.model2.SnapAlbum

/** The gallery page's albums and the one whose pictures it shows (null until one is chosen). */
data class AlbumPickerState(
    val allAlbums: List<SnapAlbum>,
    val selectedAlbum: SnapAlbum?,
)
