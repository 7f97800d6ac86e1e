/*
 * Two composable lambdas that receive the composer and an int of flags as untyped arguments. When
 * the low two bits equal 2 and composer.x() is true, each calls composer.N() and emits nothing
 * else. The first emits Y1_2.b with a string from L_2.t0. The second passes c0_2.b a vector image
 * named Outlined.ArrowBack, built on first use and cached in the shared field l_2.a_5 so later
 * calls reuse it. Each companion holds a single instance.
 */
package app.screen2

import W.Y1_2
import W.c0_2
import androidx.compose.runtime.N
import androidx.compose.runtime.o_2
import androidx.compose.runtime.x
import com.facebook.internal.L_2
import kotlin.jvm.internal.l_2
import r0.P_2
import r0.s_2
import x0.j_2
import x0.m_2
import x0.n_2
import x0.u_2
import x0.z_2

class ArrowBackLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These casts throw ClassCastException for other argument types; p2 may be any Number.
        val composer = p1 as o_2
        val int = (p2 as Number).toInt()
        if (int and 0x3 == 2 && composer.x()) {
            composer.N()
        } else {
            Y1_2.b(
                L_2.t0(2132018813, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
        return Unit
    }

    companion object {
        val previewLambda = ArrowBackLambda()
    }
}

class ArrowBackLambda2 : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        val int = (p2 as Number).toInt()
        if (int and 0x3 == 2 && composer.x()) {
            composer.N()
        } else {
            c0_2.b(
                l_2.a_5 ?: run {
                    val builder = x0.e_2("Outlined.ArrowBack", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val color = P_2(s_2.b)
                    // Commands are added in this order and handed as one list to x0.e_2.a; 32 is
                    // only the initial capacity.
                    val pathBuilder = ArrayList<Any>(32).apply {
                        this.add(n_2(20f, 11f))
                        this.add(x0.l_2(7.83f))
                        this.add(u_2(5.59f, -5.59f))
                        this.add(m_2(12f, 4f))
                        this.add(u_2(-8f, 8f))
                        this.add(u_2(8f, 8f))
                        this.add(u_2(1.41f, -1.41f))
                        this.add(m_2(7.83f, 13f))
                        this.add(x0.l_2(20f))
                        this.add(z_2(-2f))
                        this.add(j_2.c)
                    }
                    x0.e_2.a(builder, pathBuilder, color)
                    // apply returns the built image after storing it, so the same instance is both
                    // cached and passed to c0_2.b.
                    builder.b().apply {
                        l_2.a_5 = this
                    }
                },
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        }
        return Unit
    }

    companion object {
        val iconLambda = ArrowBackLambda2()
    }
}
