/*
 * Supplies several pieces of screen content through one two-argument composable lambda, with
 * variant choosing which to draw. Variant 0 draws a header bar with a navigation icon. Variant 1
 * draws a column holding a header bar, titled through StateTitleContent, above a divider. Variant
 * 2 draws content built from DialogActionsContent in the text colour. Any other variant draws a
 * clear icon, shown only for non-empty text. The first argument is always the composer and the
 * second an Int flag word. argument and callback are cast to whatever each variant needs, so a
 * mismatched pair throws ClassCastException during composition.
 */
package app.screen

import androidx.compose.runtime.a0_2
import androidx.compose.runtime.o_2
import clicks.ClickAction
import colors.BaseColors
import colors.SolidPaint
import composeutil.ComposeHelpers
import icons.CachedIcons
import keyhash.KeyHashes
import lambdas.LambdaFactory
import layoutpolicy.Arrangements
import layoutpolicy.ColumnPolicies
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.UiModifier
import nodes.NodeSetters
import paths.PathSketch
import styles.ColorStyles
import theme.Palette
import titles.StateTitleContent
import vectors.PathCommands
import vectors.VectorDefaults
import vectors.VectorImageBuilder
import widgets.Dividers
import widgets.HeaderBars
import widgets.IconViews

class SwitchableContent(val argument: Any?, val callback: Function<*>, val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Builds variant 2 with its parameters in the opposite order to the primary constructor. The
     * first lambda becomes callback and the second becomes argument, and variant 2 passes them to
     * DialogActionsContent in that order.
     */
    constructor(callback: () -> Unit, argument: () -> Unit) : this(argument, callback, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = EmptyModifier.instance
        val unit = Unit
        val callback = this.callback
        val argument = this.argument
        when (variant) {
            0 -> {
                val composer = p1 as o_2
                // Skips when the low two flag bits equal 2 and composer.x() is true. For example,
                // flags 2 or 6 can skip, while 0, 1 or 3 always build the header.
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val title = ScreenLambdas.headerContent
                    // callback must be a no-argument lambda here. It becomes the navigation slot
                    // through NavigationIconContent with variant 2, passed to
                    // LambdaFactory.rememberLambda under its own key.
                    val navigation = LambdaFactory.rememberLambda(-1144982841, NavigationIconContent(callback as () -> Unit, 2), composer)
                    // argument must be the header's UiModifier here. Variant 1 expects an a0_2
                    // instead, and the last variant expects a String.
                    HeaderBars.headerBar(title, argument as UiModifier, navigation, null, 0.0f, null, null, composer, 390, 248)
                }
                return unit
            }

            1 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // Follows the same node sequence as the row in LoadingButtonContent but with a
                    // column policy. The header and divider are its children, and composer.p(true)
                    // follows them.
                    val measure = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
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
                    if (composer.O || composer.H() != currentCompositeKeyHash) {
                        KeyHashes.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, NodeSetters.setModifier, materialized)
                    // The title and navigation slots get distinct keys. The title reads argument
                    // through StateTitleContent, and callback becomes the navigation action
                    // through NavigationIconContent with variant 4.
                    HeaderBars.headerBar(
                        LambdaFactory.rememberLambda(-120572103, StateTitleContent(argument as a0_2, 1), composer), null,
                        LambdaFactory.rememberLambda(-232480325, NavigationIconContent(callback as () -> Unit, 4), composer),
                        null, 0.0f, null, null, composer, 390, 250
                    )
                    Dividers.divider(null, 0.0f, Palette.dividerColor, composer, 0, 3)
                    composer.p(true)
                }
                return unit
            }

            2 -> {
                val composer = p1 as o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // callback and argument go to DialogActionsContent(4, callback, argument) in
                    // that order. The surrounding modifier chains c_2.g(modifier, 16) with d_2.a.
                    com.bumptech.glide.c_2.c(
                        androidx.compose.foundation.layout.c_2.g(modifier, 16)
                            .then(androidx.compose.foundation.layout.d_2.a), null,
                        ColorStyles.forColor(BaseColors.textColor, composer, 6), null, null,
                        LambdaFactory.rememberLambda(-1082697884, DialogActionsContent(4, callback as () -> Unit, argument as () -> Unit), composer),
                        composer, 196614, 26
                    )
                }
                return unit
            }

            else -> {
                val composer = p1 as o_2
                // If the flags do not skip and argument is empty, nothing is emitted at all. Only
                // non-empty text produces the clear icon.
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else if ((argument as String).isNotEmpty()) {
                    // The clear icon is built once and cached
                    var clearIcon = CachedIcons.clear
                    if (clearIcon == null) {
                        // The outline is one closed path of twelve points: a moveTo, eleven lineTo
                        // calls, and the close command appended to its nodes.
                        val builder = VectorImageBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidPaint(BaseColors.iconFill)
                        val path = PathSketch(0.toByte(), 9)
                        path.moveTo(19.0f, 6.41f)
                        path.lineTo(17.59f, 5.0f)
                        path.lineTo(12.0f, 10.59f)
                        path.lineTo(6.41f, 5.0f)
                        path.lineTo(5.0f, 6.41f)
                        path.lineTo(10.59f, 12.0f)
                        path.lineTo(5.0f, 17.59f)
                        path.lineTo(6.41f, 19.0f)
                        path.lineTo(12.0f, 13.41f)
                        path.lineTo(17.59f, 19.0f)
                        path.lineTo(19.0f, 17.59f)
                        path.lineTo(13.41f, 12.0f)
                        val nodes = path.nodes
                        // close is added to the node list directly, and the finished list is
                        // attached to the builder with the solid fill.
                        nodes.add(PathCommands.close)
                        VectorImageBuilder.addPath(builder, nodes, fill)
                        clearIcon = builder.build()
                        CachedIcons.clear = clearIcon
                    }
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 24)
                    composer.T(-1578822470)
                    val onClear = callback as Function1<*, *>
                    // A new ClickAction(1, onClear) is created and passed to composer.e0 only when
                    // composer.g(onClear) is true or composer.H() returns k.a. Otherwise the value
                    // from H() is reused as the click handler.
                    val changed = composer.g(onClear)
                    var remembered = composer.H()
                    if (changed || remembered == androidx.compose.runtime.k.a) {
                        remembered = ClickAction(1, onClear)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    // The icon has an empty content description, and its 24-size modifier is
                    // wrapped by a_2.e together with onClick.
                    IconViews.vectorIcon(clearIcon, "", androidx.compose.foundation.a_2.e(iconModifier, false, null, onClick, 7), BaseColors.clearIconTint, composer, 3120, 0)
                }
                return unit
            }
        }
    }
}
