@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleWidth

/** The selection handle's size in dp (Compose foundation's HandleWidth and HandleHeight). */
object QAMetrics {
    @JvmField
    val handleWidth: Float = HandleWidth.value

    @JvmField
    val handleHeight: Float = HandleHeight.value
}
