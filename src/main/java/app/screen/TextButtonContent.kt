/*
 * Emits one text composable for a fixed string resource. It skips only when the flag word's bits
 * under 0x11 equal 16 and composer.x() is true. Both variants run identical code, so standard and
 * alternate render the same label.
 */
package app.screen

import androidx.compose.runtime.*
import androidx.compose.runtime.o_2
import com.facebook.internal.L_2
import widgets.TextViews

class TextButtonContent(val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as o_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    TextViews.text(L_2.t0(2132017435, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                val composer = p2 as o_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    TextViews.text(L_2.t0(2132017435, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }

    /**
     * These instances are created once, when the companion initialises. Primary and Secondary
     * refer to the same objects as standard and alternate and are not separate copies.
     */
    companion object {
        @JvmField
        val standard = TextButtonContent(0)

        @JvmField
        val alternate = TextButtonContent(1)

        /** [standard] under the name the button composables read it by. */
        @JvmField
        val Primary = standard

        /** [alternate] under the name the text composables read it by. */
        @JvmField
        val Secondary = alternate
    }
}
