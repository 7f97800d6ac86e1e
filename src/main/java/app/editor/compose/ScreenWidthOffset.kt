/*
 * Computes a horizontal pixel offset equal to scale percent of the screen width, with y always 0.
 * Index 0 uses that value as is, and any other index subtracts 16 dp.
 */
package app.editor.compose

import android.content.res.Configuration
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class ScreenWidthOffset(
    private val configuration: Configuration,
    private val scale: MutableFloatState,
    private val index: Int
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return when (index) {
            // Example: a 400 dp width at density 2 is 800 px, so scale 50 gives 400, or 368 after
            // the 16 dp shift.
            0 -> with(density) {
                IntOffset((configuration.screenWidthDp.dp.toPx() * (scale.floatValue / 100f)).toInt(), 0)
            }
            else -> with(density) {
                IntOffset((configuration.screenWidthDp.dp.toPx() * (scale.floatValue / 100f) - 16.dp.toPx()).toInt(), 0)
            }
        }
    }
}
