package imaging

import android.content.Context
import android.net.Uri
import app.billing.ImageUtils

/** Width and height in pixels of the picture at [uri], read from its header; null when it cannot be read. */
fun Context.decodeImageSize(uri: Uri): Pair<Int, Int>? = ImageUtils.getImageSize(this, uri)
