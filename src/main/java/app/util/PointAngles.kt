package app.util

import android.graphics.PointF

/** The signed angle in degrees from this vector to [other]; see [angleBetween]. */
fun PointF.angleBetween(other: PointF): Float = angleBetween(this, other)
