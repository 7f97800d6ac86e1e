/*
 * Draws the body of a button in one of three layouts picked by variant: 0 puts a resource string
 * in a box filled with a gradient, while 1 and 2 put an icon and then a resource string in a row.
 * Each layout opens a node with composer.X(), then sets its measure policy, composition local map,
 * key hash and modifier. It then emits its children and closes the node with composer.p(true).
 */
package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.o_2
import brushes.GradientBrushes
import callbacks.TriFunction
import composition.ContextRunner
import config.ConfigStore
import graphics.ColorDefaults
import graphics.ColorUtil
import layout.ArrangementAlignment
import layout.BoxLayouts
import layout.LayoutObjects
import layout.RowColumnMeasurePolicy
import layout.SpacedArrangement
import material.IconComposables
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.Text2
import app.viewmodel.factories.ThemeHolder
import node.ComposeUiNode
import ui.Alignment
import ui.Modifier

// Content of the three button variants
class FeedButtonContent(val variant: Int) : TriFunction {

    /**
     * Shared instances for variants 0, 1 and 2; a FeedButtonContent built with any other number
     * takes the else branch and draws like iconEndButton.
     */
    companion object {
        @JvmField val textButton      = FeedButtonContent(0)
        @JvmField val iconStartButton = FeedButtonContent(1)
        @JvmField val iconEndButton   = FeedButtonContent(2)
    }

    /**
     * The first argument is never read; p2 must be an o_2 and p3 a Number, or the casts throw
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as o_2
        val flags    = (p3 as Number).toInt()

        // Masks bits 0 and 4 of flags. With flags 16 the test is 16 == 16, so if composer.x() also
        // returns true, only composer.N() runs and nothing is drawn. With flags 17 the mask gives
        // 17, so the content is drawn whatever composer.x() returns.
        if (flags and 0x11 == 16 && composer.x()) {
            composer.N()
        } else {
            when (variant) {

                0 -> {  // textButton — text on a gradient box
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    // Four color stops in list order; the last is ColorDefaults.defaultColor run
                    // through copy with 14 and 0.1f, and the other three come from ARGB longs.
                    val gradientBrush = GradientBrushes.createBrush(
                        listOf(
                            ColorDefaults(ColorUtil.fromArgb(4286054375L)),
                            ColorDefaults(ColorUtil.fromArgb(4280840703L)),
                            ColorDefaults(ColorUtil.fromArgb(4293283839L)),
                            ColorDefaults(ColorDefaults.copy(ColorDefaults.defaultColor, 14, 0.1f))
                        )
                    )
                    // Layers the gradient over the fill modifier d_2.c; this is the only variant
                    // whose node modifier is not the bare Modifier.
                    val backgroundMod = androidx.compose.foundation.a_2.a(fill, gradientBrush, null, 6)
                    val boxMeasure  = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash, the composer.m() result and the materialized modifier are read
                    // before composer.X() opens the node, and the setters below then write them
                    // into it.
                    val hash        = composer.P
                    val scope       = composer.m()
                    val boxModifier = ContextRunner.materialize(composer, backgroundMod)
                    val constructor = ComposeUiNode.Constructor

                    composer.X()
                    if (composer.O) composer.l(constructor)
                    else composer.h0()
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetMeasurePolicy, boxMeasure)
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetCompositionLocalMap, scope)
                    val updateHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed only when composer.O is true or composer.H() differs
                    // from the hash read above, so an unchanged node skips ConfigStore.updateNode.
                    if (composer.O || composer.H() != hash)
                        ConfigStore.updateNode(hash, composer, hash, updateHash)
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetModifier, boxModifier)

                    // Emitted after the setters and before composer.p(true), so the text sits
                    // inside the gradient box. It uses the buttonTextStyle of the ThemeHolder read
                    // from LocalTypography, while variants 1 and 2 pass null for the style.
                    Text2.Text(
                        com.facebook.internal.L_2.t0(2132018595, composer), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        (composer.k(LocalTypography) as ThemeHolder).buttonTextStyle, composer, 0, 0, 65534
                    )

                    composer.p(true)
                }

                1 -> {  // iconStartButton — icon, then text
                    val vertical = Alignment.CenterVertically
                    val defaultArrangement = LayoutObjects.defaultArrangement
                    val rowMeasure = RowColumnMeasurePolicy.rowMeasurePolicy(
                        SpacedArrangement(4f, true, ArrangementAlignment()), vertical, composer, 54
                    )
                    val hash  = composer.P
                    val scope = composer.m()
                    // The bare Modifier is materialized here, so unlike variant 0 the row has no
                    // background.
                    val rowModifier = ContextRunner.materialize(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor

                    composer.X()
                    if (composer.O) composer.l(constructor)
                    else composer.h0()
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetMeasurePolicy, rowMeasure)
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetCompositionLocalMap, scope)
                    val updateHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.O || composer.H() != hash)
                        ConfigStore.updateNode(hash, composer, hash, updateHash)
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetModifier, rowModifier)

                    // The icon is emitted before the text, so it comes first in the row, tinted
                    // with ColorDefaults.defaultColor.
                    IconComposables.icon(
                        com.facebook.appevents.o_2.E(2131231453, composer, 6),
                        null, null, ColorDefaults.defaultColor, composer, 3120, 4
                    )
                    Text2.Text(
                        com.facebook.internal.L_2.t0(2132018004, composer), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )

                    composer.p(true)
                }

                else -> {  // iconEndButton — icon, then text
                    val vertical = Alignment.CenterVertically
                    val defaultArrangement = LayoutObjects.defaultArrangement
                    val rowMeasure = RowColumnMeasurePolicy.rowMeasurePolicy(
                        SpacedArrangement(4f, true, ArrangementAlignment()), vertical, composer, 54
                    )
                    val hash  = composer.P
                    val scope = composer.m()
                    val rowModifier = ContextRunner.materialize(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor

                    composer.X()
                    if (composer.O) composer.l(constructor)
                    else composer.h0()
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetMeasurePolicy, rowMeasure)
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetCompositionLocalMap, scope)
                    val updateHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.O || composer.H() != hash)
                        ConfigStore.updateNode(hash, composer, hash, updateHash)
                    androidx.compose.runtime.v_2.A(composer, ComposeUiNode.SetModifier, rowModifier)

                    // Same row as variant 1, differing only in the drawable resource, the string
                    // resource and the ColorDefaults.alternateColor tint.
                    IconComposables.icon(
                        com.facebook.appevents.o_2.E(2131232001, composer, 6),
                        null, null, ColorDefaults.alternateColor, composer, 3120, 4
                    )
                    Text2.Text(
                        com.facebook.internal.L_2.t0(2132018001, composer), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )

                    // Closes the row node opened by composer.X(); each branch pairs one X() with
                    // one p(true), and that pairing must stay balanced.
                    composer.p(true)
                }
            }
        }

        return Unit
    }
}
