package bitmaputil

import android.graphics.Bitmap
import bitmaps.recycleSafe

/** Recycles [bitmap] unless it is null or already recycled. */
fun safeRecycle(bitmap: Bitmap?) = bitmap.recycleSafe()
