package views

import android.os.Build
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.wrapper.TypedWrapper
import contentinfo.ContentInfoPayload

/** androidx.core's ViewCompat calls on received content, in the form the content wrappers hold it. */
object ViewSupport {
    /**
     * Offers [payload] to [view]'s receive-content listener (ViewCompat.performReceiveContent) and
     * answers the part the view did not consume, or null when it consumed all of it.
     */
    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentInfoPayload): ContentInfoPayload? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val remaining = view.performReceiveContent(payload.source.getContentInfo()) ?: return null
            // The platform's content is wrapped as the API 31 content wrapper does (kind 13).
            return ContentInfoPayload(TypedWrapper(remaining, 13))
        }
        val source = payload.source
        val builder = ContentInfoCompat.Builder(source.getClip2(), source.getSource2()).setFlags(source.getFlags2())
        if (source is ContentBuilderCompat.Fields) {
            builder.setLinkUri(source.linkUri).setExtras(source.extras)
        }
        val remaining = ViewCompat.performReceiveContent(view, builder.build()) ?: return null
        return ContentInfoPayload(
            ContentBuilderCompat.Fields(remaining.clip, remaining.source, remaining.flags, remaining.linkUri, remaining.extras)
        )
    }
}
