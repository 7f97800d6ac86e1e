@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layouts

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** RowScope's modifiers for the compiled rows of kotlin.jvm.internal.l_2, which hold no RowScope receiver. */
object RowScopes {
    /** Modifier.weight(1f) in a Row: the children share the row's width equally (fill = true). */
    @JvmStatic
    fun weight(modifier: Modifier): Modifier = with(RowScopeInstance) { modifier.weight(1f) }
}
