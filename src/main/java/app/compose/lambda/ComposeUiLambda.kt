/*
 * Bundles nineteen two-argument bodies in one class, chosen by caseIndex on each invoke and fed by
 * the two captured fields, each cast to the type that body expects. Many bodies take an o_2 and an
 * int mask: when a guard passes they emit a node or run captured content, and otherwise they call
 * N. Others update running float totals, split a grid width into slots, route load hints, build
 * item scopes or forward events. Case 3 creates a case 2 instance around its own scope. Cases 3, 5
 * and 14 return computed values, and the rest return Qb.C_2.a.
 */
package app.compose.lambda

/**
 * Two-argument lambda whose body is chosen by [caseIndex]; [first] and [second] are the captured values.
 */
class ComposeUiLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : kotlin.jvm.internal.n_2(2), dc.e_2 {

    /**
     * Any caseIndex above 17 reaches the last branch, which casts p1 to Number and p2 to R0.m_2;
     * captured fields of the wrong type fail there with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = p1 as D0.s_2
                val localeItem = (p2 as q0.d_2).a
                // S always runs first; the wrapped locale item is then sent to c only when u is
                // not null.
                l6.j_2.S(first as E0.e_2, it)
                (second as Z_2).u?.c(x_2(localeItem))
                return Qb.C_2.a
            }

            1 -> {
                val delta = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val target = first as kotlin.jvm.internal.z_2
                // first.a is a running total: with target.a at 2 and p1 at 5, second.a receives 3,
                // and its return value, not 3, is added.
                target.a += (second as K0_2).a(delta - target.a)
                return Qb.C_2.a
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                // K gets the low bit of changed and whether its low two bits differ from 2; when K
                // returns false, N is called and first is not invoked.
                if (composer.K(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) (first as g0.e_2).invoke(
                    second as E.x_2,
                    composer,
                    0
                ) else composer.N()
                return Qb.C_2.a
            }

            3 -> {
                val els = p1 as H0.n0_2
                val c = (p2 as h1.a_2).a
                // The scope built from els and c is captured by a new case 2 instance, which later
                // invokes second with that scope; the wrapping g0.e_2 uses the fixed key
                // -1945019079.
                val itemScope = E.x_2(els, c)
                return (first as H0.N_2).j(
                    els, els.x(
                        Qb.C_2.a,
                        g0.e_2(
                            -1945019079, ComposeUiLambda(
                                2, second as g0.e_2, itemScope
                            ), true
                        )
                    ), c
                )
            }

            4 -> {
                @Suppress("NAME_SHADOWING")
                val p1 = p1 as androidx.compose.runtime.o_2
                // This guard masks p2 with 11 rather than 3, so bit 3 also lets the body run; the
                // content is invoked with 8 as its last argument.
                if ((p2 as Number).toInt() and 11 != 2 || !p1.x()) (first as G3.r_2).l.invoke(
                    second as E3.o_2,
                    p1,
                    8
                )
                else p1.N()
                return Qb.C_2.a
            }

            5 -> {
                val cells = p1 as h1.c_2
                val gridItemCount = (p2 as h1.a_2).a
                // D.a_2.a is called with the message when h of the constraint equals
                // Int.MAX_VALUE, before the width is used.
                if (h1.a_2.h(gridItemCount) == Int.MAX_VALUE) D.a_2.a(
                    "LazyVerticalGrid's width should be bound by parent."
                )
                val width = h1.a_2.h(gridItemCount)
                val arrangement = second as E.f_2
                val spacingPx = cells.G(arrangement.b())
                val slotsPerEntireRow = (first as H.a_2).a
                // Splits the width left after spacing evenly, the first slots taking one extra pixel each for the remainder.
                val availableWidth = width - (slotsPerEntireRow - 1) * spacingPx
                // For width 100, spacing 4 and 3 slots: 100 - 2 * 4 = 92, base size 30, remainder
                // 2, so the sizes are 31, 31 and 30.
                val rowCount = availableWidth / slotsPerEntireRow
                val slotsWithFullRowCount = availableWidth % slotsPerEntireRow
                val sizes = ArrayList<Int>(slotsPerEntireRow)
                for (index in 0 until slotsPerEntireRow) {
                    sizes.add((if (index < slotsWithFullRowCount) 1 else 0) + rowCount)
                }
                val slotSizes = Rb.n_2.G0(sizes)
                val positions = IntArray(slotSizes.size)
                // arrangement.d fills positions in place, one entry per slot, from the width, the
                // sizes and a left-to-right direction; sizes and positions are then returned
                // together.
                arrangement.d(
                    cells,
                    width,
                    slotSizes,
                    h1.m_2.Ltr,
                    positions
                )
                return H.s_2(slotSizes, positions)
            }

            6 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                if (composer.K(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) {
                    // The Boolean is read from first.f on every pass and passed to W and h before
                    // the branch; the result of h later decides between M and the range removal.
                    val needsReplacement =
                        ((first as H0.C_2).f as androidx.compose.runtime.O0_2).value as Boolean
                    composer.W(needsReplacement)
                    val requiresRecompose = composer.h(needsReplacement)
                    if (needsReplacement) {
                        (second as dc.e_2).invoke(
                            composer,
                            0
                        )
                    } else {
                        // Inactive content: its group is deactivated instead of being composed.
                        if (composer.k_2 != 0) {
                            androidx.compose.runtime.p_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // Nothing below runs when composer.O is true. Otherwise M is called when h
                        // returned false; when it returned true, e(false) and H run on the change
                        // list, the range from F.g to F.h is passed with r to p_2.a, and F.q()
                        // follows.
                        if (!composer.O) {
                            if (!requiresRecompose) {
                                composer.M()
                            } else {
                                val nodesFrom = composer.F
                                val begin = nodesFrom.g
                                val to = nodesFrom.h
                                val changeList = composer.L
                                changeList.e(false)
                                changeList.b.a.H(Z.i_2.c)
                                androidx.compose.runtime.p_2.a(composer.r, begin, to)
                                composer.F.q()
                            }
                        }
                    }
                    // x and y are reset together, y to -1, only when x is set and F.i equals y;
                    // this runs after both branches and before p(false).
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.p(false)
                } else composer.N()
                return Qb.C_2.a
            }

            7 -> {
                val delta = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val target = first as kotlin.jvm.internal.z_2
                // This follows the same running-total rule as case 1, but the K0_2 comes from the
                // b field of second.
                val consumed = ((second as u_2).b as K0_2).a(delta - target.a)
                target.a += consumed
                return Qb.C_2.a
            }

            8 -> {
                val prependHint = p1 as I3.L_2
                val appendHint = p2 as I3.L_2
                val loadType = first as I3.T
                // A PREPEND load stores the hint in p1 and any other load type stores it in p2; a
                // null hint still clears that field but is not passed to b.a.
                val hint = second as I3.x1_2?
                if (loadType == I3.T.PREPEND) {
                    prependHint.a = hint
                    if (hint != null) {
                        prependHint.b.a(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.a(hint)
                    }
                }
                return Qb.C_2.a
            }

            9 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !composer.x()) {
                    val columnMeasurePolicy = androidx.compose.foundation.layout.c_2.f(
                        k0.m_2.a,
                        W.k.g
                    )
                    // Only whether first is null matters here: null picks k0.c_2.m, and anything
                    // else picks k0.c_2.n.
                    val density: k0.f_2 = if (first as dc.e_2? == null) {
                        k0.c_2.m
                    } else k0.c_2.n
                    val modifier = E.B_2.a.a(columnMeasurePolicy, density)
                    val measurePolicy = E.r_2.d(
                        k0.c_2.a,
                        false
                    )
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = g5.a_2.w(composer, modifier)
                    val factory = J0.k.b
                    // The node steps run in a fixed order: X, then l with the factory when O is
                    // true or h0 otherwise, then the measure policy, the local map, the key hash
                    // (only when O is set or H differs), and the modifier; the content runs last,
                    // before p(true).
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materialized)
                    val content = second as dc.e_2
                    content.invoke(composer, 0)
                    composer.p(true)
                } else composer.N()
                return Qb.C_2.a
            }

            10 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !composer.x()) {
                    val holdString = com.bumptech.glide.f_2.T(2132018116, composer)
                    val columnModifier = androidx.compose.foundation.layout.d_2.l(
                        first as k0.p_2,
                        W.k.a,
                        0.0f,
                        W.k.b,
                        10
                    )
                    // The semantics value is rebuilt with E3.x_2 when g reports that holdString
                    // changed or nothing is stored yet, so a new string always gives a new value.
                    val changed = composer.g(holdString)
                    var semantics = composer.H()
                    if (changed || semantics === androidx.compose.runtime.k.a) {
                        semantics = E3.x_2(holdString, 4)
                        composer.e0(semantics)
                    }
                    val modifierOfBox =
                        columnModifier.d(R0.k.a(k0.m_2.a, false, semantics as dc.c_2))
                    // Unlike case 9, this measure policy is built with true; the node steps that
                    // follow keep the same order.
                    val measurePolicy = E.r_2.d(
                        k0.c_2.a,
                        true
                    )
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = g5.a_2.w(composer, modifierOfBox)
                    val factory = J0.k.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materialized)
                    (second as g0.e_2).invoke(composer, 0)
                    composer.p(true)
                } else composer.N()
                return Qb.C_2.a
            }

            11 -> {
                @Suppress("NAME_SHADOWING")
                val p1 = p1 as androidx.compose.runtime.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !p1.x()) {
                    // first receives the captured list as it is, with 0 as its last argument.
                    val items = second as ArrayList<*>
                    (first as dc.f_2).invoke(
                        items,
                        p1,
                        0
                    )
                }
                else p1.N()
                return Qb.C_2.a
            }

            12 -> {
                val start = (p1 as Number).toFloat()
                val end = (p2 as Number).toFloat()
                // start goes to bounds.k and end goes to bounds.l; the captured float is then set
                // to start only.
                val bounds = (first as X.n_2).a
                (bounds.k as androidx.compose.runtime.I0_2).m(start)
                (bounds.l as androidx.compose.runtime.I0_2).m(end)
                (second as kotlin.jvm.internal.z_2).a = start
                return Qb.C_2.a
            }

            13 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                if (composer.K(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) {
                    val factory = first as androidx.compose.foundation.lazy.layout.u_2
                    val itemProvider = factory.b.invoke() as androidx.compose.foundation.lazy.layout.w_2
                    val content = second as androidx.compose.foundation.lazy.layout.t_2
                    var index = content.c
                    // With a remembered index of 5 and 5 items, 5 >= 5, so the key is looked up
                    // again; a result of -1 leaves content.c unchanged.
                    val itemCount = itemProvider.a()
                    val key = content.a
                    // The remembered index is looked up again when it no longer holds the same key.
                    if (index >= itemCount || !itemProvider.d(index).equals(key)) {
                        index = itemProvider.c(key)
                        if (index != -1) {
                            content.c = index
                        }
                    }
                    // Both outcomes call T and then p(false) as a pair, each with its own fixed
                    // key; only a found index emits the item.
                    if (index != -1) {
                        composer.T(-660404355)
                        androidx.compose.foundation.lazy.layout.i_2.d(
                            itemProvider,
                            factory.a,
                            index,
                            content.a,
                            composer,
                            0
                        )
                        composer.p(false)
                    } else {
                        composer.T(-660169871)
                        composer.p(false)
                    }
                    // The effect is rebuilt with W.F0_2 when i reports that content changed, and
                    // it is passed to v_2.c with the key even when the index is -1.
                    val changedContent = composer.i(content)
                    var effect = composer.H()
                    if (changedContent || effect === androidx.compose.runtime.k.a) {
                        effect = W.F0_2(content, 2)
                        composer.e0(effect)
                    }
                    androidx.compose.runtime.v_2.c(key, effect as dc.c_2, composer)
                } else composer.N()
                return Qb.C_2.a
            }

            14 -> {
                val screenItems = p1 as H0.n0_2
                val constraints = (p2 as h1.a_2).a
                // A new z_2 is built from first and p1 on each call; the constraints are wrapped
                // again in h1.a_2, and any result that is not an H0.O_2 fails the cast.
                val scope = androidx.compose.foundation.lazy.layout.z_2(
                    first as androidx.compose.foundation.lazy.layout.u_2,
                    screenItems
                )
                return (second as dc.e_2).invoke(
                    scope,
                    h1.a_2(constraints)
                ) as H0.O_2
            }

            15 -> {
                val composer = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                // This uses the same guard as case 2 but passes a U as the scope argument.
                if (composer.K(
                        changed and 1,
                        changed and 3 != 2
                    )
                ) (first as g0.e_2).invoke(
                    second as androidx.compose.foundation.lazy.layout.U,
                    composer,
                    0
                ) else composer.N()
                return Qb.C_2.a
            }

            16 -> {
                @Suppress("NAME_SHADOWING")
                val p1 = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                if (p1.K(changed and 1, changed and 3 != 2)) {
                    // An empty array is passed as the last argument; K uses the same bit tests as
                    // case 2.
                    g1.a_2.b(first as String, second as String, p1, arrayOfNulls<Any>(0))
                } else {
                    p1.N()
                }
                return Qb.C_2.a
            }

            17 -> {
                @Suppress("NAME_SHADOWING")
                val p1 = p1 as androidx.compose.runtime.o_2
                val changed = (p2 as Number).toInt()
                if (p1.K(changed and 1, changed and 3 != 2)) {
                    val modifier = R0.k.a(
                        k0.m_2.a,
                        false,
                        l1.b_2.h
                    )
                    val content = first as l1.t_2
                    val changedContent = p1.i(content)
                    var positionCallback = p1.H()
                    // positionCallback is rebuilt with l1.h_2 when i reports that content changed
                    // or nothing is stored yet.
                    if (changedContent || positionCallback === androidx.compose.runtime.k.a) {
                        positionCallback = l1.h_2(content, 1)
                        p1.e0(positionCallback)
                    }
                    // The second argument is 1.0f when content.canCalculatePosition is true and
                    // 0.0f otherwise.
                    val boxMeasurePolicy = a.a_2.q(
                        androidx.compose.ui.layout.a_2.d(modifier, positionCallback as dc.c_2),
                        if (content.canCalculatePosition) 1.0f else 0.0f
                    )
                    val itms = second as androidx.compose.runtime.a0_2
                    // boxBody is read again from the holder on each pass, so a lambda stored there
                    // is used on the next call.
                    val boxBody = itms.value as dc.e_2
                    val measurePolicy = l1.d_2.c
                    val compositeKeyHash = p1.P
                    val localMap = p1.m()
                    val materialized = g5.a_2.w(p1, boxMeasurePolicy)
                    val factory = J0.k.b
                    p1.X()
                    if (p1.O) {
                        p1.l(factory)
                    } else {
                        p1.h0()
                    }
                    androidx.compose.runtime.v_2.A(p1, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(p1, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    if (p1.O || p1.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(p1, J0.k.d, materialized)
                    boxBody.invoke(p1, 0)
                    p1.p(true)
                } else p1.N()
                return Qb.C_2.a
            }

            else -> {
                val event = (p1 as Number).toInt()
                val event1 = p2 as R0.m_2
                // The event goes to target.o, and Qb.C_2.a to target.h.c, only when
                // first.b.b(event1.g) returns false; the branch returns Qb.C_2.a either way.
                val handled = (first as K0.m1_2).b.b(event1.g)
                val result = Qb.C_2.a
                if (!handled) {
                    val target = second as m0.c_2
                    target.o(event, event1)
                    target.h.c(result)
                }
                return result
            }
        }
    }
}
