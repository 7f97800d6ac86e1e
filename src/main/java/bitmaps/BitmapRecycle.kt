package bitmaps

import android.graphics.Bitmap

/** Recycles the bitmap unless it is null or already recycled. */
fun Bitmap?.recycleSafe() {
    if (this != null && !isRecycled) recycle()
}
