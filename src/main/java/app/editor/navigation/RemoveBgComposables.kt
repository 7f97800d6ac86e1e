/*
 * Renders one number in one of two modes chosen by kind. Kind 0 formats value into text and draws
 * it with Y1_2.b. Any other kind builds a kind-0 instance with the same value, wraps it with
 * g0.f_2.e, and passes it as content to com.bumptech.glide.c_2.c. For example,
 * RemoveBgComposables(3, 1) takes the else branch, creates RemoveBgComposables(3, 0), and that
 * inner instance formats 3.
 */
package app.editor.navigation

import W.Y1_2
import W.f2_2
import W.g2_2

class RemoveBgComposables(val value: Int, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val columnScope = p1 as E.B_2
                val composer = p2 as androidx.compose.runtime.o_2
                val intValue = (p3 as Number).toInt()

                // The same check as in RemoveBgCard: intValue 16 with x() true skips to N(), while
                // 0 or 17 draws the text.
                if ((intValue and 17) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // L_2.u0 receives 2132018174 with value as the only element of the argument
                    // array, and its result becomes Y1_2.b's first argument.
                    val string = com.facebook.internal.L_2.u0(
                        2132018174,
                        arrayOf<Any?>(value),
                        composer,
                    )
                    // The text style comes from the g2_2.a value read through composer.k, cast to
                    // f2_2, and then its field k.
                    val k = (composer.k(g2_2.a) as f2_2).k
                    val color = r0.s_2.d

                    Y1_2.b(
                        string,
                        androidx.compose.foundation.layout.c_2.h(k0.m_2.a, 16f, 12f),
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        f1.l_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        k,
                        composer,
                        432,
                        0,
                        65016,
                    )
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 lands here. p3 is converted but unused, and p1 is cast
                // without being read.
                val visibilityScope = p1 as w.z_2
                val composer2 = p2 as androidx.compose.runtime.o_2
                (p3 as Number).toInt()
                val content = g0.f_2.e(
                    -218693198,
                    RemoveBgComposables(value, 0),
                    composer2,
                )
                com.bumptech.glide.c_2.c(
                    null,
                    L.e_2.a,
                    W9.m_2.f(r0.s_2.b(r0.s_2.b, 14, 0.8f), composer2, 6),
                    W9.m_2.g(4f, 62),
                    null,
                    content,
                    composer2,
                    196608,
                    17,
                )
                return Unit
            }
        }
    }
}
