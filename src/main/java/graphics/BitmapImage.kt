package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Compose's ImageBitmap under the name some callers use. */
typealias BitmapImage = ImageBitmap

/** Compose's ImageBitmap over [bitmap] (Bitmap.asImageBitmap). */
fun BitmapImage(bitmap: Bitmap): BitmapImage = bitmap.asImageBitmap()
