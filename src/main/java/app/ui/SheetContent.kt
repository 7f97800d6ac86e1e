/*
 * Builds sheet content as a dc.f_2 whose invoke lays out an outer column holding a weighted,
 * scrollable inner column with a button row beneath it. Inside the inner column, items tagged NEW
 * are filtered once and shown as a first section when any exist. One section per entry of groups
 * follows, titled by its category's titleRes. Every click and button action is stored in the
 * composer and rebuilt only when viewModel, session, onCancel or its own callback changes, or when
 * nothing is stored yet. Each T or X call is closed by a matching p call in nesting order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.model2.ServiceCategory
import app.model2.ServiceTag
import app.model2.SnapService
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.X
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.h0
import androidx.compose.runtime.i
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x

class SheetContent(
    @JvmField val visible: Boolean,
    @JvmField val viewModel: oc.D_2,
    @JvmField val session: W.o1_2,
    @JvmField val onAccept: dc.a_2,
    @JvmField val onCancel: dc.a_2,
    @JvmField val onSkip: dc.a_2,
    @JvmField val onItemClick: dc.c_2,
    @JvmField val groups: Map<ServiceCategory, List<SnapService>>,
    @JvmField val items: ArrayList<SnapService>,
) : dc.f_2 {
    override fun invoke(body: Any?, composerArg: Any?, padArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.o_2
        val pad = (padArg as Number).toInt()
        // The early return needs both conditions. Bit 4 of pad must be set and bit 0 clear, as
        // with 16, since 16 and 17 gives 16. Then x() must also return true. With pad 17 or 0 the
        // content is always built.
        if ((pad and 17) == 16 && composer.x()) {
            composer.N()
            return Qb.C_2.a
        }
        val fill = androidx.compose.foundation.layout.d_2.c
        val arrangement = E.k.c
        val alignment = k0.c_2.m
        val columnPolicy = E.y_2.a(arrangement, alignment, composer, 0)
        val provide = composer.P
        val scope = composer.m()
        val user = g5.a_2.w(composer, fill)
        val cache = J0.k.b
        composer.X()
        // O picks between l(cache) and h0(). The inner column repeats the same choice with the
        // same cache value.
        if (composer.O) {
            composer.l(cache)
        } else {
            composer.h0()
        }
        val setPolicy = J0.k.f
        androidx.compose.runtime.v_2.A(composer, setPolicy, columnPolicy)
        val setLocals = J0.k.e
        androidx.compose.runtime.v_2.A(composer, setLocals, scope)

        val viewHolder = J0.k.g
        // The viewHolder step runs when O is true or the stored value differs from provide, so an
        // unchanged provide skips it.
        if (composer.O || composer.H() != provide) {
            s7.a_2.o(provide, composer, provide, viewHolder)
        }
        val setModifier = J0.k.d
        androidx.compose.runtime.v_2.A(composer, setModifier, user)

        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement gives the inner column weight 1 with fill set to true, so it takes
        // the outer column's leftover height and the buttons stay below it.
        val scrolled = sb.a_2.g(
            fill.then(LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true)),
            sb.a_2.c(composer)
        )
        val spacing = 16f
        val listPolicy = E.y_2.a(E.k.g(spacing), alignment, composer, 6)
        val listProvide = composer.P
        val listScope = composer.m()
        val listModifier = g5.a_2.w(composer, scrolled)
        composer.X()
        if (composer.O) {
            composer.l(cache)
        } else {
            composer.h0()
        }
        androidx.compose.runtime.v_2.A(composer, setPolicy, listPolicy)
        androidx.compose.runtime.v_2.A(composer, setLocals, listScope)
        if (composer.O || composer.H() != listProvide) {
            s7.a_2.o(listProvide, composer, listProvide, viewHolder)
        }
        androidx.compose.runtime.v_2.A(composer, setModifier, listModifier)

        // Remembered once: the items whose tag is NEW
        composer.T(-1552298902)
        // The filter runs only while the stored value equals the marker k.a. Afterwards the stored
        // list is reused, so it reflects items as they were on the first pass.
        var newItems = composer.H()
        val emptyMarker = androidx.compose.runtime.k.a
        if (newItems == emptyMarker) {
            val list = ArrayList<SnapService>()
            for (item in items) {
                if (item.tag == ServiceTag.NEW) {
                    list.add(item)
                }
            }
            composer.e0(list)
            newItems = list
        }
        val newList = newItems as List<*>
        composer.p(false)

        composer.T(-1552296181)
        // The NEW section appears only when at least one item is tagged NEW. It uses a fixed title
        // id rather than a category title.
        if (!newList.isEmpty()) {
            composer.T(-1552289929)
            val changed = composer.i(viewModel) or composer.g(session) or composer.g(onItemClick) or composer.g(onCancel)
            var callback = composer.H()
            if (changed || callback == emptyMarker) {
                // The last argument 0 marks this handler variant for the NEW section, while
                // category sections use 1.
                callback = ItemClickHandler(viewModel, session, onItemClick, onCancel, 0)
                composer.e0(callback)
            }
            val itemAction = callback as dc.c_2
            composer.p(false)
            kotlin.jvm.internal.l_2.h(2132017508, newList, itemAction, null, composer, 6)
        }
        composer.p(false)

        composer.T(-1552279122)
        // Sections follow the map's own iteration order. An empty groups map adds no sections,
        // while the NEW section still depends only on items.
        for ((category, value) in groups) {
            val title = category.titleRes
            composer.T(-742477162)
            // Each category gets its own group key and stored handler. The handler is recreated
            // under the same change rules as the NEW section's.
            val changed = composer.i(viewModel) or composer.g(session) or composer.g(onItemClick) or composer.g(onCancel)
            var callback = composer.H()
            if (changed || callback == emptyMarker) {
                callback = ItemClickHandler(viewModel, session, onItemClick, onCancel, 1)
                composer.e0(callback)
            }
            val itemAction = callback as dc.c_2
            composer.p(false)
            kotlin.jvm.internal.l_2.h(title, value, itemAction, null, composer, 0)
        }
        composer.p(false)
        composer.p(true)

        W.X0_2.c(null, 0.0f, r0.I_2.c(343176320), composer, 384, 3)

        composer.T(-375971389)
        // Accept and skip are built the same way, but with variants 0 and 1 and their own
        // callbacks. Each is also tied to onCancel.
        val acceptChanged = composer.i(viewModel) or composer.g(session) or composer.g(onAccept) or composer.g(onCancel)
        var accept = composer.H()
        if (acceptChanged || accept == emptyMarker) {
            accept = SheetActionHandler(viewModel, session, onAccept, onCancel, 0)
            composer.e0(accept)
        }
        val acceptAction = accept as dc.a_2
        composer.p(false)

        composer.T(-375963649)
        val skipChanged = composer.i(viewModel) or composer.g(session) or composer.g(onSkip) or composer.g(onCancel)
        var skip = composer.H()
        if (skipChanged || skip == emptyMarker) {
            skip = SheetActionHandler(viewModel, session, onSkip, onCancel, 1)
            composer.e0(skip)
        }
        val skipAction = skip as dc.a_2
        composer.p(false)

        val buttonsModifier = androidx.compose.foundation.layout.c_2.g(o6.l_2.u(k0.m_2.a), spacing)
            .then(androidx.compose.foundation.layout.d_2.a)
        // The visible flag is passed straight to the button row along with both actions and a
        // modifier built from the same 16 spacing.
        k6.c_2.e(visible, acceptAction, skipAction, buttonsModifier, composer, 0)
        composer.p(true)
        return Qb.C_2.a
    }
}
