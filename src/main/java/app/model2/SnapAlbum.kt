package app.model2

import android.net.Uri

/**
 * Name and thumbnail may be null; count of images is kept alongside.
 */
data class SnapAlbum(
    val id: String,
    val name: String?,
    val thumbnailUri: Uri?,
    val imageCount: Int
) {
    /** The album's id (its bucket name, or "-1000L" for all media). */
    val albumId: String get() = id

    /** The album's name as its tab shows it (empty when it has none). */
    val title: String get() = name.orEmpty()
}
