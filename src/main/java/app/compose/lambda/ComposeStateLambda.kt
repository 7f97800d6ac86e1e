/*
 * Packs five two-argument bodies into one class, chosen by caseIndex on each invoke and fed by the
 * three captured fields, each cast to the type that body expects. Case 0 takes two numbers and
 * keeps a running float total in a captured z_2 across calls. The other cases take an o_2 as p1
 * and an int mask as p2; when a guard passes they emit content through that o_2, otherwise they
 * call N on it. Every case returns Qb.C_2.a, and the secondary constructor always builds a case 1
 * instance.
 */
package app.compose.lambda

import java.util.Arrays

/**
 * Two-argument lambda whose body is chosen by [caseIndex]; [first], [second] and [third] are the captured values.
 */
class ComposeStateLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.n_2(2), dc.e_2 {

    // The callback is accepted but not kept.
    constructor(
        screenState: androidx.compose.runtime.a0_2,
        scope: n1.h_2,
        callback: dc.a_2,
        item: Sd.w_2,
    ) : this(screenState, scope, item, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val start = (p1 as Number).toFloat()
            (p2 as Number).toFloat()
            val accumulated = first as kotlin.jvm.internal.z_2
            // first.a holds the total consumed so far, and p2 is converted but not used; with a
            // total of 3 and p1 at 10, delta is 7.
            val delta = start - accumulated.a
            val logic = second as m1_2
            val offset = logic.g(logic.c(delta))
            val owner = (third as j1_2).a
            val consumed = logic.c(logic.f(m1_2.a(owner, owner.j, offset, 1)))
            // Only the amount returned by the chain is added, not the whole delta, so the next
            // call starts from that new total.
            accumulated.a += consumed
            Qb.C_2.a
        }

        1 -> {
            @Suppress("NAME_SHADOWING")
            val p1 = p1 as androidx.compose.runtime.o_2
            // Only the low two bits of p2 count: the body is skipped, and N is called instead,
            // only when they equal 2 and p1.x() returns true.
            val mask = (p2 as Number).toInt() and 3
            val result = Qb.C_2.a
            if (mask != 2 || !p1.x()) {
                val screenState = first as androidx.compose.runtime.a0_2
                screenState.value = result
                val scope = second as n1.h_2
                // The reset runs on every pass, so contentRef and iconRef are always the first two
                // results of refScope.a() after it.
                scope.a.e.clear()
                scope.c = 0
                // Each T call on p1 is closed by a p(false) on every path: three of each without
                // an icon and four with one, because the icon's T opens only inside that branch.
                p1.T(835822379)
                var refs = scope.b
                if (refs == null) {
                    refs = d2.a_2(scope, 27)
                    scope.b = refs
                }
                val refScope = refs.b as n1.h_2
                val contentRef = refScope.a()
                val iconRef = refScope.a()
                val modifier = androidx.compose.foundation.layout.d_2.i(k0.m_2.a, 32)
                p1.T(-111579102)
                var contentConstraints = p1.H()
                val empty = androidx.compose.runtime.k.a
                // The stored value is built only when H returns k.a, compared by identity, so
                // later passes reuse it.
                if (contentConstraints === empty) {
                    contentConstraints = Ie.j1_2.a
                    p1.e0(contentConstraints)
                }
                val constrainContent = contentConstraints as dc.c_2
                p1.p(false)
                val contentModifier = modifier.d(n1.g_2(contentRef, constrainContent))
                val item = third as Sd.w_2
                kotlin.jvm.internal.l_2.w(item, contentModifier, p1, 0)
                p1.T(-111575276)
                val iconType = item.l
                if (iconType != Sd.t_2.NONE) {
                    val painter = com.facebook.appevents.o_2.E(kotlin.jvm.internal.l_2.S(iconType), p1, 0)
                    p1.T(-111567350)
                    val changed = p1.g(contentRef)
                    var iconConstraints = p1.H()
                    // The icon constraints are built from contentRef, so they are rebuilt whenever
                    // g reports that contentRef changed.
                    if (changed || iconConstraints === empty) {
                        iconConstraints = D0.D_2(contentRef, 1)
                        p1.e0(iconConstraints)
                    }
                    val constrainIcon = iconConstraints as dc.c_2
                    p1.p(false)
                    q9.e_2.a(painter, null, n1.g_2(iconRef, constrainIcon), null, null, 0.0f, null, p1, 48, 120)
                }
                p1.p(false)
                p1.p(false)
            } else {
                p1.N()
            }
            result
        }

        2 -> {
            @Suppress("NAME_SHADOWING")
            val p1 = p1 as androidx.compose.runtime.o_2
            if ((p2 as Number).toInt() and 3 != 2 || !p1.x()) {
                val providedValue = R.h_2.a.a(
                    r0.s_2.d(((first as androidx.compose.runtime.a0_2).value as r0.s_2).a)
                )
                val content = third as g0.e_2
                val padding = second as E.n0_2
                androidx.compose.runtime.v_2.a(
                    providedValue,
                    g0.f_2.e(-1699085201, R.c_2(padding, content, 1), p1),
                    p1,
                    56
                )
            } else {
                p1.N()
            }
            Qb.C_2.a
        }

        3 -> {
            @Suppress("NAME_SHADOWING")
            val p1 = p1 as androidx.compose.runtime.o_2
            @Suppress("NAME_SHADOWING")
            val p2 = (p2 as Number).toInt()
            // K receives the low bit of p2 and whether its low two bits differ from 2; when K
            // returns false, N is called instead.
            if (p1.K(p2 and 1, p2 and 3 != 2)) {
                val args = Arrays.copyOf(third as Array<Any?>, 0)
                g1.a_2.b(first as String, second as String, p1, args)
            } else {
                p1.N()
            }
            Qb.C_2.a
        }

        else -> {
            @Suppress("NAME_SHADOWING")
            val p1 = p1 as androidx.compose.runtime.o_2
            @Suppress("NAME_SHADOWING")
            val p2 = (p2 as Number).toInt()
            if (p1.K(p2 and 1, p2 and 3 != 2)) {
                val function1 = third as k
                val function0 = first as z.c_2
                // The content is built from S(5, function1, function0) under the fixed key
                // 1156688164.
                val content = g0.f_2.e(1156688164, S(5, function1, function0), p1)
                z.p_2.a(function0, second as k0.p_2, content, p1, 384)
            } else {
                p1.N()
            }
            Qb.C_2.a
        }
    }
}
