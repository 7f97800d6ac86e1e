/*
 * Builds a dashed-border modifier during composition: it reads Density from CompositionLocals,
 * converts the stroke width and corner radius with toPx, keeps a kind-0 DashedBorderDraw on the
 * composer, and appends a draw modifier made from it to the incoming modifier.
 */
package app.ui

import androidx.compose.runtime.H
import androidx.compose.runtime.T
import androidx.compose.runtime.d
import androidx.compose.runtime.e0
import androidx.compose.runtime.f
import androidx.compose.runtime.k
import androidx.compose.runtime.p
import androidx.compose.runtime.o_2
import androidx.compose.ui.draw.a_2
import app.callbacks.TriFunction
import app.callbacks.ValueCallback2
import app.locals.CompositionLocals
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.unit.Density

class DashedBorderModifier(
    val strokeWidth: Float,
    val cornerRadius: Float,
    val color: Long
) : TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val modifier = p1 as Modifier
        val composer = p2 as o_2
        (p3 as Number).toInt()

        composer.T(-134922696)

        val density = composer.k(CompositionLocals.localDensity) as Density
        val stroke = density.toPx(strokeWidth)
        val radius = density.toPx(cornerRadius)

        composer.T(-2070120412)
        // Non-short-circuit or runs all three checks on every call.
        val shouldUpdate =
            composer.d(stroke) or
                    composer.d(radius) or
                    composer.f(color)

        var drawCallback = composer.H()
        // A new DashedBorderDraw is built and passed to composer.e0 only when a check returns true
        // or H returns k.a; otherwise the stored instance is reused.
        if (shouldUpdate || drawCallback === k.a) {
            drawCallback = DashedBorderDraw(stroke, radius, 0, color)
            composer.e0(drawCallback)
        }
        composer.p(false)

        val drawModifier =
            a_2.b(ModifierCompanion, drawCallback as ValueCallback2)

        val result = modifier.then(drawModifier)

        composer.p(false)
        return result
    }
}
