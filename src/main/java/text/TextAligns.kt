@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign of its int value (3 is Center), boxed for Java callers. */
object TextAligns {
    @JvmStatic
    @JvmName("of")
    fun of(value: Int): TextAlign? = TextAlign(value)
}
