package ixvelio.app.remove.melvovan.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/** A slider centred on zero (-100..100 unless the layout says otherwise), used for directions. */
class MiddleSlider(context: Context, attrs: AttributeSet?) : Slider(context, attrs) {
    init {
        if (valueFrom == 0f && valueTo == 1f) {
            valueFrom = -100f
            valueTo = 100f
            value = 0f
        }
    }
}
