/*
 * Composes a column that holds EditorPanelState content inside W.r_2.a, with ScaffoldContent as
 * its other slot, followed by a divider. The mode picks one of two branches that run the same
 * node-building steps. They differ only in their group keys and in the variant numbers passed on:
 * 0 or 1 to EditorPanelState and 3 or 7 to ScaffoldContent. pagerState, items and selectedState go
 * to EditorPanelState, and onAction goes to ScaffoldContent.
 */
package picker

import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.h0
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x


import W.X0_2
import androidx.compose.runtime.a0_2
import app.screen.ScaffoldContent
import app.ui.theme.ColorPalette

class PickerScreenContent2(
    val pagerState: I.d_2,
    val items: J3.b_2,
    val selectedState: a0_2,
    val onAction: dc.a_2,
    val mode: Int
) : dc.e_2 {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val mode = this.mode
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                // Only when the low two bits of changed equal 2 and composer.x() is true is
                // composer.N() the sole call. For example, changed = 6 gives 6 and 3 = 2, while
                // changed = 7 gives 3, so the column is built.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // Column node: measure policy, composition locals and modifier are set on the new node
                    val modifier = k0.m_2.a
                    val measurePolicy = E.y_2.a(E.k.c, k0.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g5.a_2.w(composer, modifier)
                    val constructor = J0.k.b
                    // composer.X() comes first, then either l(constructor) or h0() depending on
                    // composer.O. Only after that are the measure policy, locals, key hash and
                    // modifier written, in that order.
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materializedModifier)
                    // This branch passes variant 0 and its own key numbers; the other branch
                    // passes variant 1 and different keys, and the rest is unchanged.
                    val content = g0.f_2.e(848509594, EditorPanelState(pagerState, items, selectedState, 0), composer)
                    W.r_2.a(
                        content, null,
                        g0.f_2.e(-1044175016, ScaffoldContent(onAction, 3), composer), null, 0.0f, null, null, composer, 390, 250
                    )
                    // The divider is drawn after the W.r_2.a block in ColorPalette.dividerColor,
                    // and composer.p(true) is the last call for the column.
                    X0_2.c(null, 0.0f, ColorPalette.dividerColor, composer, 0, 3)
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                // This is the same test and the same node steps as mode 0; only the keys and the
                // variants 1 and 7 differ.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // Column node: measure policy, composition locals and modifier are set on the new node
                    val modifier = k0.m_2.a
                    val measurePolicy = E.y_2.a(E.k.c, k0.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g5.a_2.w(composer, modifier)
                    val constructor = J0.k.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materializedModifier)
                    val content = g0.f_2.e(1405671100, EditorPanelState(pagerState, items, selectedState, 1), composer)
                    W.r_2.a(
                        content, null,
                        g0.f_2.e(-693072902, ScaffoldContent(onAction, 7), composer), null, 0.0f, null, null, composer, 390, 250
                    )
                    X0_2.c(null, 0.0f, ColorPalette.dividerColor, composer, 0, 3)
                    composer.p(true)
                }
                return Unit
            }
        }

    }
}
