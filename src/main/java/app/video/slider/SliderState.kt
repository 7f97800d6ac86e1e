/*
 * Keeps an integer value inside a mutable range, along with two bitmaps. loadBitmaps requests a
 * bitmap for baseValue, and also one for maxValue when it is not null, each with its own callback
 * kind. The other methods convert between the value and a fraction of the range.
 */
package app.video.slider

import I4.h_2
import K4.b_2
import android.content.Context
import android.graphics.Bitmap
import android.util.Range
import app.onboarding.ui.OnboardingComposables

class SliderState(
    val baseValue: Int,
    val maxValue: Int?,
) {
    var value: Int = 0
    var range: Range<Int>
    var resultBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null

    /**
     * The range starts as 0..0, so the initial value 0 lies inside it until updateRange is called.
     */
    init {
        range = Range(0, 0)
    }

    fun progress() =
        (value - range.lower).toFloat() / OnboardingComposables.rangeLength(range)

    fun loadBitmaps(context: Context, colorPair: h_2, loadOptions: b_2) {
        BitmapLoader.load(
            context,
            baseValue,
            loadOptions,
            colorPair,
            SliderBitmapCallback(this, 0),
        )
        maxValue?.let { num ->
            context.let { it2 ->
                BitmapLoader.load(
                    it2,
                    num,
                    loadOptions,
                    colorPair,
                    SliderBitmapCallback(this, 1),
                )
            }
        }
    }

    fun updateValue(num: Int) {
        // Range.clamp pulls num into lower..upper, with both ends included.
        value = range.clamp(num)
    }

    fun setFraction(num: Float) {
        updateValue(
            (
                range.lower +
                    OnboardingComposables.rangeLength(
                        range,
                    ) *
                    num
            ).toInt(),
        )
    }

    // Keeps the value at the same relative position inside the new range
    fun updateRange(newRange: Range<Int>) {
        val offset =
            (value - range.lower).toFloat() / OnboardingComposables.rangeLength(range) *
                OnboardingComposables.rangeLength(newRange)
        range = newRange
        updateValue((newRange.lower + offset).toInt())
    }
}
