@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Compose's BoxWithConstraintsScopeImpl under its obfuscated name: the scope of a
 * BoxWithConstraints' content, [a] the density it measures with, [b] the packed constraints.
 */
class x_2(@JvmField val a: Density, @JvmField val b: Long) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val constraints: Constraints get() = Constraints(b)
    override val minWidth: Dp get() = with(a) { constraints.minWidth.toDp() }
    override val maxWidth: Dp get() = with(a) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }
    override val minHeight: Dp get() = with(a) { constraints.minHeight.toDp() }
    override val maxHeight: Dp get() = with(a) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }
}
