/*
 * Gives a button its colours by picking the enabled or disabled colour on each call, and compares
 * by value so sets with the same colours are equal.
 */
package theme

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** A Material (2) button's colours for its enabled and disabled states (as ButtonDefaults.buttonColors builds them). */
class ButtonColorSet(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
) : ButtonColors {
    /**
     * rememberUpdatedState keeps one State per call site and sets its value on each recomposition,
     * so a change of enabled reaches readers.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)

    /**
     * Equal only when all four colours match; any other ButtonColors type never equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonColorSet) return false
        return backgroundColor == other.backgroundColor && contentColor == other.contentColor &&
            disabledBackgroundColor == other.disabledBackgroundColor &&
            disabledContentColor == other.disabledContentColor
    }

    override fun hashCode(): Int {
        // Folds the same four colours with the multiplier 31, so sets that are equal also hash
        // alike.
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
