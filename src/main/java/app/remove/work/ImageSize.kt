package app.remove.work

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

// The first commit's size read, moved here from WorkUtils.kt, which stays out of the build (README).
fun Context.getImageSize(uri: Uri?): Pair<Int, Int>? {
    if (uri == null) return null
    return try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bare path (the temp files' Uri.parse(path)) is no content uri: it is read as the file it names.
        val inputStream = (if (uri.scheme == null) File(uri.path!!).inputStream() else contentResolver.openInputStream(uri)) ?: return null
        // These are the stored sizes with no EXIF rotation applied. Data that cannot be decoded
        // gives (-1, -1), not null.
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        val height = options.outHeight
        val width = options.outWidth
        Pair(
            width,
            height
        )
    } catch (e: Exception) {
        Yf.c_2.a.f(e)
        null
    }
}
