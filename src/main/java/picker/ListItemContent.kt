/*
 * Defines composable lambdas for list rows and items, each taking a scope, a composer and a
 * changed bitmask. TitleContent and ButtonContent emit a single text from a string resource.
 * DescriptionContent builds a layout node by hand and places a Palette.sectionHeader text inside
 * it. SpacerContent emits one element from a 140f modifier.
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
import W.h
import W.m


import theme.Palette

internal val TitleContent: (E.v0_2, androidx.compose.runtime.o_2, Int) -> Unit =
    { rowScope, composer, changed ->
        if (changed and 0x11 == 16 && composer.x()) {
            // The lambda calls composer.N() instead of drawing only when changed masked with 0x11
            // equals 16 and composer.x() returns true: changed = 0x10 gives 16 and may skip, while
            // 0x11 gives 17 and 0x01 gives 1, and both of those draw.
            composer.N()
        } else {
            val text = com.facebook.internal.L_2.t0(2132017536, composer)
            // style is the h field of the value that composer.k returns for W.g2_2.a, whereas
            // DescriptionContent takes the m field of the same value.
            val style = (composer.k(W.g2_2.a) as W.f2_2).h
            W.Y1_2.b(
                text,
                null,
                0L,
                0L,
                null,
                Y0.z_2.d,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                196608,
                0,
                65502,
            )
        }
    }

internal val DescriptionContent: (H.j_2, androidx.compose.runtime.o_2, Int) -> Unit =
    { itemScope, composer, changed ->
        if (changed and 0x11 == 16 && composer.x()) {
            composer.N()
        } else {
            val modifier = k0.m_2.a
            // The node gets a modifier built from 46f, while the text inside it gets its own
            // modifier built from 16f and 10f on k0.m_2.a.
            val boxModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.a,
                46f,
            )
            val measurePolicy = E.r_2.d(k0.c_2.g, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materializedModifier = g5.a_2.w(composer, boxModifier)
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
            // keyHash goes through s7.a_2.o only on the composer.O path or when composer.H()
            // differs from it; otherwise the stored value is kept.
            if (composer.O || composer.H() != keyHash) {
                s7.a_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, J0.k.d, materializedModifier)

            val text = com.facebook.internal.L_2.t0(2132018931, composer)
            val color = Palette.sectionHeader
            val weight = Y0.z_2.d
            val style = (composer.k(W.g2_2.a) as W.f2_2).m
            W.Y1_2.b(
                text,
                androidx.compose.foundation.layout.c_2.h(modifier, 16f, 10f),
                color,
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                197040,
                0,
                65496,
            )
            // composer.p(true) comes after the text call, so the text is emitted after
            // composer.X() and the property writes above.
            composer.p(true)
        }
    }

internal val SpacerContent: (H.j_2, androidx.compose.runtime.o_2, Int) -> Unit =
    { itemScope, composer, changed ->
        if (changed and 0x11 == 16 && composer.x()) {
            composer.N()
        } else {
            val spacerModifier = androidx.compose.foundation.layout.d_2.c(k0.m_2.a, 140f)
            g5.a_2.d(composer, spacerModifier)
        }
    }

internal val ListContent: (List<*>, androidx.compose.runtime.o_2, Int) -> Unit =
    { list, composer, changed -> }

internal val ButtonContent: (E.v0_2, androidx.compose.runtime.o_2, Int) -> Unit =
    { rowScope, composer, changed ->
        if (changed and 0x11 == 16 && composer.x()) {
            composer.N()
        } else {
            // Unlike TitleContent, this call passes null where TitleContent passes Y0.z_2.d and
            // its style, so no theme local is read.
            W.Y1_2.b(
                com.facebook.internal.L_2.t0(2132018475, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
