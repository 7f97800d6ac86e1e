package r0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Compose's Android image bitmap over [bitmap] (AndroidImageBitmap), under its obfuscated name. */
fun e_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
