/*
 * Implements ContentInfo on top of the platform InputContentInfo. The public constructor builds
 * one from the content Uri, the description and an optional link Uri, and every accessor reads its
 * value back from that wrapped object.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi
import input.ContentInfo

/** Keyboard-committed content on API 25+, backed by the platform's InputContentInfo. */
@RequiresApi(25)
class FrameworkInputContent private constructor(private val info: InputContentInfo) : ContentInfo {

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) :
        this(InputContentInfo(contentUri, description, linkUri))

    override fun contentUri(): Uri = info.contentUri

    override fun getDescription(): ClipDescription = info.description

    override fun linkUri(): Uri? = info.linkUri

    /**
     * Hands out the platform object itself, so it can be passed to platform calls that take an
     * InputContentInfo.
     */
    override fun unwrap(): Any = info

    override fun requestPermission() {
        // Grants temporary read access to the content Uri through the platform call.
        info.requestPermission()
    }
}
