/*
 * Draws a sheet body in Compose. An outer container holds an inner container with the drag handle
 * and album tabs, and is followed by a grid built from items and the constructor's callbacks. The
 * inner container's modifier carries a SheetDragHandler over state.dragState. The grid's modifier
 * carries a SheetNestedScrollConnection over the same state, so header drags and grid scrolls both
 * reach PickerSheetState. The scroll lambda and the grid content lambda are kept in the composer
 * and rebuilt only under the checks shown below.
 */
package app.editor.navigation

import E.o0_2
import albums.AlbumTabs
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.a1_2
import gestures.SheetDragHandler
import grid.TemplateImageGridContent
import scrolling.ScrollStateLambda

/**
 * Captures every input invoke needs. uiState is read only for selectedAlbum and albums, and
 * isScrollable is read only by the cached ScrollStateLambda.
 */
class RemoveBgCard(
    val state: PickerSheetState,
    val actions: H.z_2,
    val onBack: Function0<*>,
    val scrollState: J3.b_2,
    val items: List<*>,
    val onItemClick: Function1<*, *>,
    val onItemRemove: Function1<*, *>,
    val onItemAction: Function1<*, *>,
    val uiState: UiState,
    val onRetry: Function1<*, *>,
    val isScrollable: a1_2,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val columnScope = p1 as E.B_2
        val composer = p2 as androidx.compose.runtime.o_2
        val intValue = (p3 as Number).toInt()
        val flowKey = Unit

        // With intValue 16, 16 and 17 is 16, so if composer.x() also returns true only
        // composer.N() runs. With 17 or 0 the test fails and the whole body runs.
        if ((intValue and 17) == 16 && composer.x()) {
            composer.N()
        } else {
            val contentAlignment = k0.c_2.n
            val currentState = k0.m_2.a
            val arrangement = E.k.c
            val measurePolicy = E.y_2.a(arrangement, contentAlignment, composer, 48)
            val constraintMap = composer.P
            val map = composer.m()
            val cm = g5.a_2.w(composer, currentState)
            val lambdaMap = J0.k.b
            // The outer container's measure policy, map, constraint value and cm are written in
            // this fixed order. The same sequence is repeated below for the inner container.
            composer.X()
            // The flag O picks l(lambdaMap) over h0(). The same flag also forces the s7.a_2.o call
            // below, even when H() matches.
            if (composer.O) {
                composer.l(lambdaMap)
            } else {
                composer.h0()
            }
            val reference = J0.k.f
            androidx.compose.runtime.v_2.A(composer, reference, measurePolicy)
            val reference2 = J0.k.e
            androidx.compose.runtime.v_2.A(composer, reference2, map)
            val reference3 = J0.k.g
            // constraintMap was read from composer.P before X(), and s7.a_2.o runs only when O is
            // set or H() no longer equals it.
            if (composer.O || composer.H() != constraintMap) {
                s7.a_2.o(
                    constraintMap,
                    composer,
                    constraintMap,
                    reference3
                )
            }
            val reference4 = J0.k.d
            androidx.compose.runtime.v_2.A(composer, reference4, cm)
            val hbMap: FillElement = androidx.compose.foundation.layout.d_2.a
            // flowMap goes to g5.a_2.w for the inner container only, while the outer container
            // uses currentState unchanged, so only the inner area carries the drag handler.
            val flowMap = D0.G_2.b(
                hbMap,
                flowKey,
                SheetDragHandler(state.dragState, 5),
            )
            val measurePolicyB = E.y_2.a(arrangement, contentAlignment, composer, 48)
            val constraintMapB = composer.P
            val mapB = composer.m()
            val cmB = g5.a_2.w(composer, flowMap)
            composer.X()
            if (composer.O) {
                composer.l(lambdaMap)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, reference, measurePolicyB)
            androidx.compose.runtime.v_2.A(composer, reference2, mapB)
            if (composer.O || composer.H() != constraintMapB) {
                s7.a_2.o(
                    constraintMapB,
                    composer,
                    constraintMapB,
                    reference3
                )
            }
            androidx.compose.runtime.v_2.A(composer, reference4, cmB)
            // Rounded drag handle above the album tabs
            E.r_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.m(
                            androidx.compose.foundation.layout.c_2.k(currentState, 0.0f, 8f, 0.0f, 0.0f, 13),
                            40f,
                        ),
                        6f,
                    ),
                    r0.I_2.d(4293586160L),
                    L.e_2.a(3),
                ),
                composer,
                0,
            )
            // The tabs get the selected album and the album list from uiState, with onRetry passed
            // as the third argument.
            AlbumTabs(uiState.selectedAlbum, uiState.albums, onRetry, null, composer, 0)
            // Ends the inner container opened by the second X(). The outer one stays open until
            // the final p(true), and edits must keep each X() matched this way.
            composer.p(true)
            val f = H.a_2(3)
            val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
            // Each T(key) in this method is closed by p(false) once its value has been read from
            // H() or newly stored.
            composer.T(1420265507)
            var o = composer.H()
            val z = androidx.compose.runtime.k.a
            // A ScrollStateLambda is built and stored with e0 only when H() returns the same
            // object as k.a. No argument is compared here, unlike the grid content below.
            if (o === z) {
                o = ScrollStateLambda(isScrollable, 25)
                composer.e0(o)
            }
            val f2 = o as Function0<*>
            composer.p(false)
            // The fill modifier gains a SheetNestedScrollConnection built from state and the
            // cached lambda f2, and the third argument is null.
            val co = androidx.compose.ui.input.nestedscroll.a_2.a(fillModifier, SheetNestedScrollConnection(state, f2), null)
            val f4 = 2f
            val k2 = E.k.g(f4)
            val k3 = E.k.g(f4)
            val c123f: o0_2 = androidx.compose.foundation.layout.c_2.c(120f)
            composer.T(1420274721)
            // Every argument is checked, so the lambda is rebuilt when any of them changes
            val changed = composer.g(onBack) or
                composer.i(scrollState) or
                composer.i(items) or
                composer.g(onItemClick) or
                composer.g(onItemRemove) or
                composer.g(onItemAction)
            // Kotlin's Boolean or does not short-circuit, so all six g and i calls run on every
            // pass, even after one has returned true.
            var o2 = composer.H()
            if (changed || o2 === z) {
                // TemplateImageGridContent takes scrollState before onBack, the reverse of the
                // constructor's order, followed by the fixed trailing value 1.
                o2 = TemplateImageGridContent(scrollState, onBack, items, onItemClick, onItemRemove, onItemAction, 1)
                composer.e0(o2)
            }
            val content = o2 as Function1<*, *>
            composer.p(false)
            // Receives f, the nested-scroll modifier, actions, c123f (120f), k2 and k3 (both from
            // 2f) and the grid content. The other false and null arguments are fixed.
            a4.j_2.l(
                f,
                co,
                actions,
                c123f,
                false,
                k2,
                k3,
                null,
                false,
                null,
                content,
                composer,
                1772544,
                0,
                912,
            )
            // Closes the outer container opened by the first X().
            composer.p(true)
        }
        // flowKey is Unit, so invoke returns Unit whether the body ran or was skipped.
        return flowKey
    }
}
