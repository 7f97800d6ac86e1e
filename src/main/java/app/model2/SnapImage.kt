package app.model2

import android.net.Uri

/**
 * All fields but the URI may be null.
 */
data class SnapImage(
    val uri: Uri,
    val dateTaken: Long?,
    val displayName: String?,
    val id: Long?,
    val folderName: String?,
) {
    /** The MediaStore id of the picture (the same as [id]). */
    val mediaId: Long? get() = id
}
