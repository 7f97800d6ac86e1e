package imaging

import android.graphics.Bitmap

/** Recycles the bitmap unless it is already recycled. */
fun Bitmap.recycleSafely() {
    if (!isRecycled) recycle()
}
