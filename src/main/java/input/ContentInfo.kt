package input

import android.content.ClipDescription
import android.net.Uri

/**
 * Rich content a keyboard commits (InputContentInfoCompat's implementation side): the content and
 * link Uris, the description of its data, and the temporary read permission to the content.
 */
interface ContentInfo {
    fun contentUri(): Uri

    fun getDescription(): ClipDescription

    fun linkUri(): Uri?

    /** The platform object this wraps (android.view.inputmethod.InputContentInfo), or null. */
    fun unwrap(): Any?

    fun requestPermission()
}
