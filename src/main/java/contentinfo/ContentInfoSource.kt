package contentinfo

import android.content.ClipData
import android.view.ContentInfo

/** Received content as the platform describes it: clip, source and flags. */
interface ContentInfoSource {
    fun getContentInfo(): ContentInfo

    fun getClip2(): ClipData

    fun getSource2(): Int

    fun getFlags2(): Int
}
