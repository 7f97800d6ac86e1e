package views

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import androidx.annotation.RequiresApi
import contentinfo.ContentInfoBuilder
import contentinfo.ContentInfoPayload
import contentinfo.ContentInfoSource

/**
 * The builder of received content below API 31 (androidx.core's ContentInfoCompat.BuilderCompatImpl):
 * it keeps the clip, source, flags, link and extras itself, and [build] hands them on unchanged.
 */
class ContentBuilderCompat : ContentInfoBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    private var flags: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun setFlags(flags: Int) {
        this.flags = flags
    }

    override fun build(): ContentInfoPayload = ContentInfoPayload(Fields(requireNotNull(clip), source, flags, linkUri, extras))

    /** Built content below API 31 (ContentInfoCompat.CompatImpl): the fields as they were set. */
    class Fields(
        val clip: ClipData,
        val source: Int,
        val flags: Int,
        val linkUri: Uri?,
        val extras: Bundle?,
    ) : ContentInfoSource {
        /** The same content as the platform's ContentInfo, where the platform has one (API 31+). */
        @RequiresApi(Build.VERSION_CODES.S)
        override fun getContentInfo(): ContentInfo =
            ContentInfo.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build()

        override fun getClip2(): ClipData = clip

        override fun getSource2(): Int = source

        override fun getFlags2(): Int = flags

        override fun toString(): String =
            "ContentInfoCompat{clip=${clip.description}, source=$source, flags=$flags" +
                (if (linkUri == null) "" else ", hasLinkUri(${linkUri.toString().length})") +
                (if (extras == null) "" else ", hasExtras") + "}"
    }
}
