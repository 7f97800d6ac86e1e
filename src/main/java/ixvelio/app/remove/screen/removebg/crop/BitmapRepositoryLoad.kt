package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import app.billing.BitmapRepository

/** The picture saved at [path], or null when it cannot be read (the crop's image fetches). */
internal fun BitmapRepository.LoadBitmap(path: String): Bitmap? = loadBitmap(path)
