package thumbnail

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import coil.load

/**
 * Shows a background's thumbnail: the picture at [uri] when there is one, otherwise the plain
 * [color] ("#RRGGBB"; white when missing or unreadable).
 */
fun ImageView.bindFrom(color: String?, uri: Uri?) {
    if (uri != null) {
        setBackgroundColor(Color.TRANSPARENT)
        load(uri)
    } else {
        load(null as Uri?)
        setImageDrawable(null)
        val parsed = runCatching { Color.parseColor(color) }.getOrNull()
        setBackgroundColor(parsed ?: Color.WHITE)
    }
}
