/*
 * Emits Compose content for two card layouts from one Function2, chosen by a caseIndex that is
 * fixed at construction. Case 0 takes a ToolItem and builds a column holding an inline constraint
 * layout and the item's title. Any other index takes a nullable PassportTemplate and builds a box
 * with a column of three text rows plus an icon. Both cases skip their body under the same
 * changed-flag rule, and both open and configure nodes in the same sequence, so each opening must
 * be matched, in reverse order, by its closing call. The enabled flag switches title lines, text
 * colours and the icon.
 */
package app.ui

import W.Y1_2
import W.f2_2
import W.g2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import callbacks.HelpersChangedCallback
import layouts.ConstraintContent
import layouts.DesignInfoSemantics
import models.ToolItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import theme.AppColors

/**
 * The primary constructor is private, so callers reach only index 0 with a ToolItem or index 1
 * with a nullable PassportTemplate, through the two public constructors, whose argument orders
 * differ.
 */
class ScreenContentLambda3 private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val enabled: Boolean
) : Function2<Any?, Any?, Any?> {

    constructor(item: ToolItem, enabled: Boolean) : this(0, item, enabled)

    constructor(enabled: Boolean, template: PassportTemplate?) : this(1, template, enabled)

    /**
     * o is cast to the composer and o1 to the integer of changed flags; both branches return Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = o as androidx.compose.runtime.o_2
                // Only the low two bits count. For o1 = 6, 6 and 3 is 2, so if composer.x() also
                // returns true, composer.N() runs and nothing is emitted; for o1 = 1 the body
                // runs.
                val changed = (o1 as Number).toInt() and 3
                val result = Unit
                if (changed == 2 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = k0.m_2.a
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.d_2.c,
                        12f
                    )
                    val horizontalAlignment = k0.c_2.n
                    val columnPolicy = E.y_2.a(E.k.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = g5.a_2.w(composer, columnModifier)
                    val nodeConstructor = J0.k.b
                    // The column node is set up in a fixed order: X(), then l(nodeConstructor)
                    // when composer.O is true or h0() otherwise, then the v_2.A writes. It stays
                    // open until the p(true) after the title text.
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, columnPolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, columnLocals)
                    val setCompositeKeyHash = J0.k.g
                    // The key hash is written only while composer.O is true or when the value read
                    // through H() differs from columnKeyHash, so an unchanged hash skips the
                    // write.
                    if (composer.O || composer.H() != columnKeyHash) {
                        s7.a_2.o(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, columnMaterialized)
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    // T(212064437) is closed by the p(false) right after it, and T(-1003410150) by
                    // the p(false) after the constraint layout, which keeps the groups nested.
                    composer.T(-1003410150)
                    composer.T(212064437)
                    composer.p(false)
                    val density = composer.k(K0.C0_2.h) as h1.c_2

                    // Inline constraint layout: remembered measurer, scope, state and policy.
                    var measurerValue = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    // Each block below reads with H(), compares the value to the sentinel in
                    // empty, and creates and stores a new value with e0 only on a miss. The
                    // consecutive H() calls are cast to different types, so the blocks must keep
                    // this order; reordering them would hand each block a value stored by another.
                    if (measurerValue == empty) {
                        measurerValue = n1.k(density)
                        composer.e0(measurerValue)
                    }
                    val measurer = measurerValue as n1.k
                    var scopeValue = composer.H()
                    if (scopeValue == empty) {
                        scopeValue = n1.h_2()
                        composer.e0(scopeValue)
                    }
                    val layoutScope = scopeValue as n1.h_2
                    var remeasureValue = composer.H()
                    if (remeasureValue == empty) {
                        // The remeasure requester starts as false. The measure policy and the
                        // helpers callback receive the same state object.
                        remeasureValue = androidx.compose.runtime.v_2.w(false)
                        composer.e0(remeasureValue)
                    }
                    val remeasureRequester = remeasureValue as MutableState<*>
                    var constraintSetValue = composer.H()
                    if (constraintSetValue == empty) {
                        constraintSetValue = n1.j_2(layoutScope)
                        composer.e0(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as n1.j_2
                    var trackerValue = composer.H()
                    if (trackerValue == empty) {
                        // The content tracker is seeded with Unit and is shared by the measure
                        // policy and ConstraintContent.
                        trackerValue = androidx.compose.runtime.v_2.v(result, androidx.compose.runtime.c0_2.b)
                        composer.e0(trackerValue)
                    }
                    val contentTracker = trackerValue as MutableState<*>
                    val measurerChanged = composer.i(measurer)
                    // The policy is rebuilt when composer.e(257) or composer.i(measurer) reports
                    // true, or when nothing is stored yet. Otherwise the stored policy is reused
                    // with the tracker, measurer, set and requester it captured.
                    val policyInvalid = composer.e(257) or measurerChanged
                    var policyValue = composer.H()
                    if (policyInvalid || policyValue == empty) {
                        policyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
                        composer.e0(policyValue)
                    }
                    val measurePolicy = policyValue as H0.N_2
                    var helpersValue = composer.H()
                    if (helpersValue == empty) {
                        // The helpers callback is built once and never rebuilt. It keeps the first
                        // requester and constraint set, which come from slots that are themselves
                        // built only once.
                        helpersValue = HelpersChangedCallback(8, remeasureRequester, constraintSet)
                        composer.e0(helpersValue)
                    }
                    val onHelpersChanged = helpersValue as Function0<Unit>
                    val semanticsInvalid = composer.i(measurer)
                    var semanticsValue = composer.H()
                    // Semantics are rebuilt under the same measurer check as the policy, or when
                    // nothing is stored yet.
                    if (semanticsInvalid || semanticsValue == empty) {
                        semanticsValue = DesignInfoSemantics(measurer, 19)
                        composer.e0(semanticsValue)
                    }
                    val item = captured as ToolItem
                    // The layout's semantics, content and policy all derive from the measurer,
                    // scope and tracker remembered above; the content also receives the ToolItem.
                    H0.j0_2.a(
                        R0.k.a(fillModifier, false, semanticsValue as Function1<Any?, Any?>),
                        g0.f_2.e(1200550679, ConstraintContent(contentTracker, layoutScope, onHelpersChanged, item), composer),
                        measurePolicy,
                        composer,
                        48
                    )
                    // This p(false) closes the outer T group opened before the constraint layout.
                    composer.p(false)
                    g5.a_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifier, 8f))
                    // The title text comes from item.titleRes and the title style from the
                    // typography read through g2_2.a.
                    val title = com.facebook.internal.L_2.t0(item.titleRes, composer)
                    val titleColor = AppColors.titleColor
                    val titleStyle = (composer.k(g2_2.a) as f2_2).n
                    val fontWeight = Y0.z_2.b
                    // Enabled items get one title line and disabled items two.
                    val maxLines = if (enabled) 1 else 2
                    Y1_2.b(
                        title, fillModifier, titleColor, 0L, null, fontWeight, null, 0L, null, f1.l_2(3), 0L, 2, false,
                        maxLines, 0, null, titleStyle, composer, 196656, 48, 54744
                    )
                    // Closes the column node, the outermost node of this case.
                    composer.p(true)
                }
                return result
            }
            else -> {
                // Every caseIndex other than 0 renders the template card here, with the same skip
                // rule as case 0.
                val composer = o as androidx.compose.runtime.o_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val isEnabled = enabled
                    // The title and subtitle colour depends only on enabled; the details row uses
                    // its own colour, set below.
                    val textColor = if (isEnabled) r0.s_2.d else r0.s_2.b
                    val modifier = k0.m_2.a
                    val boxModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.d_2.a,
                        16f
                    )
                    val boxPolicy = E.r_2.d(k0.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = g5.a_2.w(composer, boxModifier)
                    val nodeConstructor = J0.k.b
                    // Nodes nest as box, column, then the title, subtitle and details rows. Each
                    // opens with this X()/l/h0 sequence and closes with p(true) in reverse order,
                    // so any added node needs a matching close at the same depth.
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = J0.k.f
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = J0.k.e
                    androidx.compose.runtime.v_2.A(composer, setLocals, boxLocals)
                    val setCompositeKeyHash = J0.k.g
                    if (composer.O || composer.H() != boxKeyHash) {
                        s7.a_2.o(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = J0.k.d
                    androidx.compose.runtime.v_2.A(composer, setModifier, boxMaterialized)
                    // boxScope is kept for aligning the icon inside the box after the column
                    // closes.
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    val columnPolicy = E.y_2.a(E.k.c, k0.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    // The column gets the bare modifier, so any padding comes only from the
                    // enclosing box.
                    val columnMaterialized = g5.a_2.w(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, columnPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, columnLocals)
                    if (composer.O || composer.H() != columnKeyHash) {
                        s7.a_2.o(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, columnMaterialized)

                    val verticalAlignment = k0.c_2.k
                    val horizontalArrangement = E.k.a
                    // The title row and both later rows share one arrangement and one alignment,
                    // passed to E.s0_2.a each time.
                    val titleRowPolicy = E.s0_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val titleRowKeyHash = composer.P
                    val titleRowLocals = composer.m()
                    val titleRowMaterialized = g5.a_2.w(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, titleRowPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, titleRowLocals)
                    if (composer.O || composer.H() != titleRowKeyHash) {
                        s7.a_2.o(titleRowKeyHash, composer, titleRowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, titleRowMaterialized)
                    // The title and subtitle are fixed string resources; only sizeText below comes
                    // from the template.
                    val title = com.facebook.internal.L_2.t0(2132017972, composer)
                    val typography = g2_2.a
                    val titleStyle = (composer.k(typography) as f2_2).h
                    val semiBold = Y0.z_2.j
                    Y1_2.b(
                        title, null, textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65498
                    )
                    composer.p(true)

                    val rowTopPadding = 4f
                    // The subtitle and details rows take the same c_2.k modifier built with
                    // rowTopPadding; the title row takes none.
                    val subtitleRowModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, rowTopPadding, 0.0f, 0.0f, 13)
                    val subtitleRowPolicy = E.s0_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val subtitleRowKeyHash = composer.P
                    val subtitleRowLocals = composer.m()
                    val subtitleRowMaterialized = g5.a_2.w(composer, subtitleRowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, subtitleRowPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, subtitleRowLocals)
                    if (composer.O || composer.H() != subtitleRowKeyHash) {
                        s7.a_2.o(subtitleRowKeyHash, composer, subtitleRowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, subtitleRowMaterialized)
                    Y1_2.b(
                        com.facebook.internal.L_2.t0(2132017996, composer), null, textColor, 0L, null, semiBold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(typography) as f2_2).k, composer,
                        196608, 0, 65498
                    )
                    composer.p(true)

                    val detailsRowModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, rowTopPadding, 0.0f, 0.0f, 13)
                    val detailsRowPolicy = E.s0_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val detailsRowKeyHash = composer.P
                    val detailsRowLocals = composer.m()
                    val detailsRowMaterialized = g5.a_2.w(composer, detailsRowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, detailsRowPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, detailsRowLocals)
                    if (composer.O || composer.H() != detailsRowKeyHash) {
                        s7.a_2.o(detailsRowKeyHash, composer, detailsRowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, detailsRowMaterialized)
                    // Disabled details use a colour derived from r0.s_2.b through a call with 14
                    // and 0.4f, unlike the title, which uses r0.s_2.b as it is.
                    val detailsColor = if (isEnabled) r0.s_2.d else r0.s_2.b(r0.s_2.b, 14, 0.4f)
                    val template = captured as PassportTemplate?
                    val sizeText = template?.sizeText
                    Y1_2.b(
                        sizeText ?: "", null, detailsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.k(typography) as f2_2).n, composer, 0, 0, 65530
                    )
                    val dividerPadding = 8f
                    // Each divider is built from dividerPadding, dividerHeight and dividerWidth.
                    // The second divider repeats the same chain inline, so a size change must be
                    // made in both.
                    val dividerModifier = androidx.compose.foundation.layout.c_2.i(modifier, dividerPadding, 0.0f, 2)
                    val dividerHeight = 9f
                    val sizedDivider = androidx.compose.foundation.layout.d_2.c(dividerModifier, dividerHeight)
                    val dividerWidth = 1f
                    W.X0_2.b(androidx.compose.foundation.layout.d_2.m(sizedDivider, dividerWidth), 0.0f, 0L, composer, 6, 6)
                    // The details row reads: size text, divider, FREE_DPI passed with "dpi",
                    // divider, then the fixed label JPEG.
                    Y1_2.b(
                        s7.a_2.g(PassportTemplate.FREE_DPI, "dpi"), null, detailsColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composer.k(typography) as f2_2).n, composer, 0, 0, 65530
                    )
                    W.X0_2.b(
                        androidx.compose.foundation.layout.d_2.m(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.c_2.i(modifier, dividerPadding, 0.0f, 2),
                                dividerHeight
                            ),
                            dividerWidth
                        ),
                        0.0f, 0L, composer, 6, 6
                    )
                    Y1_2.b(
                        "JPEG", null, detailsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(typography) as f2_2).n, composer, 6, 0, 65530
                    )
                    // The first close ends the details row and the second the column; the icon is
                    // then placed directly in the box.
                    composer.p(true)
                    composer.p(true)
                    // Each painter is loaded inside its own T group with a distinct key, which is
                    // closed with p(false) before the painter is returned.
                    val checkIcon = if (isEnabled) {
                        composer.T(763369558)
                        val painter = com.facebook.appevents.o_2.E(2131231061, composer, 6)
                        composer.p(false)
                        painter
                    } else {
                        composer.T(763474741)
                        val painter = com.facebook.appevents.o_2.E(2131231936, composer, 6)
                        composer.p(false)
                        painter
                    }
                    // The icon is positioned by boxScope.a with k0.c_2.c, so it sits inside the
                    // box rather than in the column.
                    q9.e_2.a(checkIcon, null, boxScope.a(modifier, k0.c_2.c), null, null, 0.0f, null, composer, 48, 120)
                    // Closes the box, the outermost node of this case.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
