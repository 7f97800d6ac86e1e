package imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.util.ImageLoader

/** Decodes [uri] (file, content or web address) into a software bitmap; null when it cannot be loaded. */
suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = ImageLoader.loadBitmap(context, uri)
