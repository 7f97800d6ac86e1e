/*
 * Draws a button's content as a row. When loading is true, the row holds an icon whose modifier
 * takes an endlessly animated value from 0 to 360. A spacer follows, then a text label whose
 * string resource depends on showText. invoke receives the composer as its second argument and an
 * Int flag word as its third. It sets up the row node's measure policy, locals, key hash and
 * modifier, emits the children, and finishes with composer.p(true).
 */
package app.screen

import anim.Easings
import anim.Repeats
import anim.TimedSpec
import anim.Transitions
import androidx.compose.runtime.o_2
import colors.BaseColors
import com.facebook.internal.L_2
import composeutil.ComposeHelpers
import keyhash.KeyHashes
import layoutpolicy.Arrangements
import layoutpolicy.RowPolicies
import modifiers.Alignments
import modifiers.EmptyModifier
import nodes.NodeSetters
import widgets.IconViews
import widgets.TextViews

class LoadingButtonContent(val loading: Boolean, val showText: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as o_2
        val intValue = (p3 as Number).toInt()
        // Only when the masked flags equal exactly 16 and composer.x() is true does it call
        // composer.N() and emit nothing. For example, 16 can skip, while 17 (17 and 0x11 = 17) or
        // 0 always builds the row.
        if ((intValue and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val alignment = Alignments.rowAlignment
            val modifier = EmptyModifier.instance
            val measure = RowPolicies.rowPolicy(Arrangements.rowArrangement, alignment, composer, 48)
            val currentCompositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = ComposeHelpers.materialize(composer, modifier)
            val content = NodeSetters.factory
            composer.X()
            if (composer.O) {
                composer.l(content)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, NodeSetters.setMeasurePolicy, measure)
            androidx.compose.runtime.v_2.A(composer, NodeSetters.setLocals, localMap)
            val setCompositeKeyHash = NodeSetters.setKeyHash
            // The key hash is written when composer.O is true or when composer.H() differs from
            // the hash read before the node began. When it is unchanged, the update is skipped.
            if (composer.O || composer.H() != currentCompositeKeyHash) {
                KeyHashes.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, NodeSetters.setModifier, materialized)
            // composer.T(1013827071) and the composer.p(false) after the loading branch run on
            // both paths, whether or not the icon is emitted.
            composer.T(1013827071)
            if (loading) {
                val infiniteTransition = Transitions.rememberLoop("loading_dialog", composer, 0)
                val easing = Easings.spinEasing
                // Animates from 0.0 to 360.0 using a repeatForever spec that wraps TimedSpec(1000,
                // 0, spinEasing). The current value is read as a Float and passed to a_2.U along
                // with the icon modifier.
                val animateFloat = Transitions.animateValue(
                    infiniteTransition, 0.0f, 360.0f,
                    Repeats.repeatForever(TimedSpec(1000, 0, easing), 0L, 6), "loading_dialog", composer, 29112, 0
                )
                val painter = com.facebook.appevents.o_2.E(2131231556, composer, 6)
                val tint = BaseColors.spinnerTint
                IconViews.painterIcon(
                    painter, null, android.support.v4.media.session.a_2.U(modifier, (animateFloat.value as Number).toFloat()),
                    tint, composer, 3120, 0
                )
            }
            composer.p(false)
            ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.m(modifier, 8))
            val label: String
            // Each branch brackets its string lookup with composer.T under its own key and
            // composer.p(false), and each assigns label exactly once.
            if (showText) {
                composer.T(1364961997)
                label = L_2.t0(2132017272, composer)
                composer.p(false)
            } else {
                composer.T(1365069071)
                label = L_2.t0(2132017432, composer)
                composer.p(false)
            }
            val color = BaseColors.textColor
            TextViews.text(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
            // This is the only call with true, made after every row child has been emitted.
            composer.p(true)
        }
        return Unit
    }
}
