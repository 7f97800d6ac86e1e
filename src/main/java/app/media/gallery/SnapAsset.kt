package app.media.gallery

import android.net.Uri

data class SnapAsset(
    val id: Long,
    val uri: Uri,
    val name: String?,
    val dateTaken: Long?,
    val duration: Long?,
    val type: AssetType,
    val isSample: Boolean
) {
    /**
     * Builds a bare photo asset with no name, date or duration, marked as not a sample.
     */
    constructor(id:Long,uri: Uri):this(id,uri, name = null, dateTaken = null, duration = null,
        type = AssetType.PHOTO, isSample = false)

    /** How long a video plays, in milliseconds (the same as [duration]); null for photos. */
    val durationMs: Long? get() = duration

    /** The MediaStore id of the asset (the same as [id]). */
    val assetId: Long get() = id

    /** Whether the asset is a photo or a video (the same as [type]). */
    val assetType: AssetType get() = type
}
