package com.facebook.appevents

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.core.util.Preconditions

/** Library helpers that the code calls under short names. */
object h_2 {
    /** androidx.core's check that [value] is not negative; returns it. */
    @JvmStatic
    fun q(value: Int): Int = Preconditions.checkArgumentNonnegative(value)

    /** Compose's TextRange(start, end) in its packed form: start in the high, end in the low 32 bits. */
    @JvmStatic
    fun g(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** a + b, checked: throws ArithmeticException when the sum overflows an Int (Math.addExact). */
    @JvmStatic
    fun t(a: Int, b: Int): Int = Math.addExact(a, b)

    /** Compose's BitmapPainter(image) over the whole image, drawn with filter quality [filterQuality] (0 none … 3 high). */
    @JvmStatic
    fun e(image: ImageBitmap, filterQuality: Int): BitmapPainter = BitmapPainter(
        image,
        filterQuality = when (filterQuality) {
            0 -> FilterQuality.None
            2 -> FilterQuality.Medium
            3 -> FilterQuality.High
            else -> FilterQuality.Low
        },
    )

    /**
     * Compose's measureWithTextRangeMeasureConstraints: BasicText's link children in [measurables]
     * measured to their text ranges, each with the function giving its position; null when
     * [shouldMeasureLinks] says no. Private to the library, so reached through its file's accessor.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(measurables: List<*>, shouldMeasureLinks: () -> Boolean): List<Pair<Placeable, () -> IntOffset>>? =
        Class.forName("androidx.compose.foundation.text.BasicTextKt")
            .getMethod("access\$measureWithTextRangeMeasureConstraints", List::class.java, Function0::class.java)
            .invoke(null, measurables, shouldMeasureLinks) as List<Pair<Placeable, () -> IntOffset>>?
}
