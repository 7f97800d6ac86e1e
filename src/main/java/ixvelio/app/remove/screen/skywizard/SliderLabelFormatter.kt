package ixvelio.app.remove.screen.skywizard

import com.google.android.material.slider.LabelFormatter
import kotlin.math.roundToInt

/**
 * Label of an editor strength slider: the value as a whole percentage (e.g. 42.6 shows "43%").
 * [kind] tells which slider it labels (3 intensity, 4 tone).
 */
class SliderLabelFormatter(val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String = "${value.roundToInt()}%"
}
