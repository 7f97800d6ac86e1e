package contentinfo

import android.net.Uri
import android.os.Bundle

/** Builds the content a view receives (paste, drag and drop, keyboard media). */
interface ContentInfoBuilder {
    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun setFlags(flags: Int)

    fun build(): ContentInfoPayload
}
