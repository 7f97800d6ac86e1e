/*
 * Composable icon lambdas, each taking a composer and a changed bitmask. AppIconContent and
 * AlternateAppIconContent make the same W.c0_2.a call, and TintedIconContent varies its arguments.
 * ErrorIconContent builds a layout node aligned by k0.c_2.e around a q9.e_2.a call. Each icon's
 * painter is fetched through the composer from a resource id.
 */
package picker

import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.h0
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x


internal val ThumbnailContent: (androidx.compose.runtime.o_2, Int) -> Unit =
    { composer, changed ->
        if (changed and 3 == 2 && composer.x()) {
            composer.N()
        }
    }

internal val AppIconContent: (androidx.compose.runtime.o_2, Int) -> Unit =
    { composer, changed ->
        if (changed and 3 == 2 && composer.x()) {
            // The lambda calls composer.N() instead of drawing only when changed masked with 3
            // equals 2 and composer.x() returns true: changed = 2 may skip, while 3 and 0 both
            // draw.
            composer.N()
        } else {
            W.c0_2.a(
                com.facebook.appevents.o_2.E(2131231314, composer, 6),
                null,
                null,
                0L,
                composer,
                48,
                12,
            )
        }
    }

internal val ErrorIconContent: (androidx.compose.runtime.o_2, Int) -> Unit =
    { composer, changed ->
        if (changed and 3 == 2 && composer.x()) {
            composer.N()
        } else {
            val alignment = k0.c_2.e
            val modifier = k0.m_2.a
            val measurePolicy = E.r_2.d(alignment, false)
            val keyHash = composer.P
            val locals = composer.m()
            val boxModifier = g5.a_2.w(composer, modifier)
            val constructor = J0.k.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
            androidx.compose.runtime.v_2.A(composer, J0.k.e, locals)
            val setKeyHash = J0.k.g
            // keyHash goes to s7.a_2.o only on the composer.O path or when composer.H() no longer
            // matches it.
            if (composer.O || composer.H() != keyHash) {
                s7.a_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, J0.k.d, boxModifier)
            // The node uses the plain modifier, while this content gets its own modifier built
            // from 12f.
            q9.e_2.a(
                com.facebook.appevents.o_2.E(2131231274, composer, 6),
                null,
                androidx.compose.foundation.layout.d_2.i(modifier, 12f),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120,
            )
            composer.p(true)
        }
    }

internal val AlternateAppIconContent: (androidx.compose.runtime.o_2, Int) -> Unit =
    { composer, changed ->
        if (changed and 3 == 2 && composer.x()) {
            composer.N()
        } else {
            // Same resource, arguments and flags as AppIconContent, so the two lambdas emit alike.
            W.c0_2.a(
                com.facebook.appevents.o_2.E(2131231314, composer, 6),
                null,
                null,
                0L,
                composer,
                48,
                12,
            )
        }
    }

internal val TintedIconContent: (androidx.compose.runtime.o_2, Int) -> Unit =
    { composer, changed ->
        if (changed and 3 == 2 && composer.x()) {
            composer.N()
        } else {
            // Compared with AppIconContent, this call passes another resource, a modifier built
            // from 12f, and r0.s_2.h, with flags 3504 and 0 instead of 48 and 12.
            W.c0_2.a(
                com.facebook.appevents.o_2.E(2131231273, composer, 6),
                null,
                androidx.compose.foundation.layout.d_2.i(k0.m_2.a, 12f),
                r0.s_2.h,
                composer,
                3504,
                0,
            )
        }
    }
