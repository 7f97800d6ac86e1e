package ixvelio.app.remove.screen.picker.data

import android.os.Parcelable
import app.media.gallery.MediaFilter
import kotlinx.parcelize.Parcelize

/**
 * What the asset picker offers and where the pick goes: the [service] it picks for, the media
 * [filter], single or multiple [selectionType], a camera cell when [showCamera], and whether the
 * pick is handed back to the caller as an activity result ([pickForResult]) instead of opening
 * the service's screen.
 */
@Parcelize
data class AssetPickerConfig(
    val service: String,
    val filter: MediaFilter,
    val selectionType: SelectionType,
    val showCamera: Boolean,
    val pickForResult: Boolean
) : Parcelable {
    /** The media [filter], under the name the camera cell reads it by. */
    val mediaFilter: MediaFilter get() = filter
}
