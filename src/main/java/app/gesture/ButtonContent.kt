/*
 * Emits one row's content during composition. Unless the guard on int and composer.x() routes to
 * composer.N(), it builds a layout node from a measure policy, the composer's locals and a
 * materialized modifier. It then emits a Y1_2.b call with a string from L_2.t0 and an x4.o_2.c
 * call. The whole body sits between composer.X() and composer.p(true).
 */
package app.gesture

import E.k
import E.v0_2
import R.r0_2
import W.Y1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import com.facebook.internal.L_2
import r0.s_2

object ButtonContent : (v0_2, o_2, Int) -> Unit {
    override fun invoke(their_rowScope: v0_2, composer: o_2, int: Int) {
        // Under mask 0x11, only the bit pattern 0x10 together with composer.x() being true takes
        // the short path.
        if (int and 0x11 == 0x10 && composer.x()) {
            composer.N()
        } else {
            // Row layout node: create the node, then set its measure policy, locals and modifier
            val modifier = k0.m_2.a
            val measurePolicy = E.s0_2.a(k.a, k0.c_2.k, composer, 48)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g5.a_2.w(composer, modifier)
            val constructor = J0.k.b
            composer.X()
            // The constructor is passed to composer.l only when composer.O holds; otherwise
            // composer.h0() is called instead.
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            v_2.A(composer, J0.k.f, measurePolicy)
            v_2.A(composer, J0.k.e, localMap)
            val setCompositeKeyHash = J0.k.g
            // The hash is written again whenever composer.O holds or composer.H() differs from the
            // value read before the node was started.
            if (composer.O || composer.H() != compositeKeyHash) {
                s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            v_2.A(composer, J0.k.d, materialized)
            Y1_2.b(
                L_2.t0(2132017509, composer), null, s_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, (composer.k(R.s0_2.b) as r0_2).k, composer, 384, 0, 65530
            )
            x4.o_2.c(
                2131231270,
                "",
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.d_2.i(modifier, 24f), 8f, 0.0F, 0.0F, 0.0F, 14
                ),
                null,
                null,
                composer,
                438,
                4088
            )
            composer.p(true)
        }
    }
}
