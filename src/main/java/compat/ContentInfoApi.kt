/*
 * Exposes the platform ContentInfo.Builder (API 31 and later) as static calls: newBuilder creates
 * one from a clip and source, and each setter changes that builder in place and returns nothing,
 * so callers end with the builder's own build.
 */
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import androidx.annotation.RequiresApi

/** The platform ContentInfo builder (API 31+) in the static form the content wrappers use. */
@RequiresApi(Build.VERSION_CODES.S)
object ContentInfoApi {
    @JvmStatic
    fun newBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
