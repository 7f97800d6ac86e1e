package legacyinput

import android.content.ClipDescription
import android.net.Uri
import input.ContentInfo

/**
 * Keyboard-committed content below API 25, where the platform has no InputContentInfo: the values
 * are held as given, and the keyboard grants access to the content itself.
 */
class BasicInputContent(
    private val contentUri: Uri,
    private val description: ClipDescription,
    private val linkUri: Uri?,
) : ContentInfo {
    override fun contentUri(): Uri = contentUri

    override fun getDescription(): ClipDescription = description

    override fun linkUri(): Uri? = linkUri

    /** No platform object exists below API 25. */
    override fun unwrap(): Any? = null

    /** Below API 25 there is no temporary permission to ask for: the keyboard already granted the Uri. */
    override fun requestPermission() = Unit
}
