/*
 * Pairs a bitmap with an arbitrary extras map as one immutable value.
 */
package app.bitmap

import android.graphics.Bitmap

data class BitmapEntry(val bitmap: Bitmap, val extras: Map<*, *>) {
    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
