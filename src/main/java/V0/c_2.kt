package V0

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Size
import androidx.annotation.RequiresApi

/** ContentResolver calls newer than the minimum API, under their obfuscated holder. */
object c_2 {

    /** ContentResolver.loadThumbnail(uri, size): the media's thumbnail at about [size]. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun c(resolver: ContentResolver, uri: Uri, size: Size): Bitmap = resolver.loadThumbnail(uri, size, null)
}
