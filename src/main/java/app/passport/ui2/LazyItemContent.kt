/*
 * Supplies fixed pieces of composable content chosen by variant. Variants 0, 1 and 3 and the
 * fallback each hand a single modifier to g5.a_2.d. Variant 2 emits a layout node from E.s0_2.a's
 * policy holding an x4.o_2.c call, a g5.a_2.d call and a q0_2.b call. The companion makes one
 * shared instance per variant, and every branch checks the same skip condition first.
 */
package app.passport.ui2

import R.k
import R.q0_2
import R.r0_2
import androidx.compose.runtime.*
import com.facebook.internal.L_2

/**
 * Unlike the list item classes, this implements Function3 directly with no Lambda base, and scope
 * is never read.
 */
class LazyItemContent(@JvmField val variant: Int) : Function3<Any, androidx.compose.runtime.o_2, Int, Unit> {
    override fun invoke(scope: Any, composer: androidx.compose.runtime.o_2, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped through N() only when changed masked by 0x11 equals 16 and
                // composer.x() returns true. Example: changed = 16 gives 16, so x() decides, while
                // changed = 17 gives 17, so the modifier is always emitted.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // This branch passes 48f to d_2.c. The other single-modifier branches pass
                    // c_2.k one non-zero value (8f, 16f or 4f), three zeros and 14.
                    g5.a_2.d(composer, androidx.compose.foundation.layout.d_2.c(k0.m_2.a, 48f))
                }
                return
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    g5.a_2.d(composer, androidx.compose.foundation.layout.c_2.k(k0.m_2.a, 8f, 0f, 0f, 0f, 14))
                }
                return
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val verticalAlignment = k0.c_2.k
                    val modifier = k0.m_2.a
                    // The policy is built from E.k.a, the alignment k0.c_2.k and the flag 48.
                    // Every call from X() through p(true) below belongs to this branch and must
                    // keep its order.
                    val rowPolicy = E.s0_2.a(E.k.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g5.a_2.w(composer, modifier)
                    val nodeFactory = J0.k.b
                    // Emits the row layout node, reusing it when the composer is not inserting
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, rowPolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    // s7.a_2.o is called only when composer.O is true or H() differs from the
                    // value read from P before the node was started.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materializedModifier)
                    // Three children follow in order: x4.o_2.c with a d_2.i modifier of 24f,
                    // g5.a_2.d with a d_2.m modifier of 8f, and q0_2.b with the string L_2.t0
                    // returns and the style read through composer.k(R.s0_2.b).
                    x4.o_2.c(2131231230, "", androidx.compose.foundation.layout.d_2.i(modifier, 24f), null, null, composer, 438, 4088)
                    g5.a_2.d(composer, androidx.compose.foundation.layout.d_2.m(modifier, 8f))
                    q0_2.b(L_2.t0(2132017573, composer), null, r0.s_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(R.s0_2.b) as r0_2).k, composer, 384, 0, 65530)
                    // p(true) is the only closing call after X() in this branch and stays after
                    // the last child.
                    composer.p(true)
                }
                return
            }

            3 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    g5.a_2.d(composer, androidx.compose.foundation.layout.c_2.k(k0.m_2.a, 16f, 0f, 0f, 0f, 14))
                }
                return
            }

            else -> {
                // Every variant outside 0 to 3 lands here, so variant 4 and any unknown value both
                // give the 4f version.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    g5.a_2.d(composer, androidx.compose.foundation.layout.c_2.k(k0.m_2.a, 4f, 0f, 0f, 0f, 14))
                }
                return
            }
        }
    }

    /**
     * Five instances exist, one for each variant from 0 to 4. spacer8, button, spacer16 and
     * spacer4 are the same objects as paddedSpacer8, buttonContent, paddedSpacer16 and
     * paddedSpacer4, so each pair compares identical.
     */
    companion object {
        @JvmField
        val spacer48: LazyItemContent = LazyItemContent(0)

        @JvmField
        val paddedSpacer8: LazyItemContent = LazyItemContent(1)

        /** The same 8-wide start spacer, under the name the template lambdas use. */
        @JvmField
        val spacer8: LazyItemContent = paddedSpacer8

        @JvmField
        val buttonContent: LazyItemContent = LazyItemContent(2)

        @JvmField
        val paddedSpacer16: LazyItemContent = LazyItemContent(3)

        @JvmField
        val paddedSpacer4: LazyItemContent = LazyItemContent(4)

        /** The button row, the 16 and the 4 start spacers, under the names the pro lambdas use. */
        @JvmField
        val button: LazyItemContent = buttonContent

        @JvmField
        val spacer16: LazyItemContent = paddedSpacer16

        @JvmField
        val spacer4: LazyItemContent = paddedSpacer4
    }
}
