package material

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import graphics.ColorValue

/**
 * Material's (Material 2) LocalContentColor as its callers read it: the content colour in scope,
 * boxed as a [ColorValue] (its value is the packed colour). Nothing provides this local itself, so
 * it always follows LocalContentColor.
 */
object LocalContentColorHolder {
    @JvmField
    val local: ProvidableCompositionLocal<ColorValue> =
        compositionLocalWithComputedDefaultOf { ColorValue(LocalContentColor.currentValue.value.toLong()) }
}
