package bitmaps

import android.graphics.Bitmap

/** A bitmap already scaled to the size it is drawn at, drawn as it is from the canvas origin. */
class ScaledBitmapHolder(val bitmap: Bitmap)
