package home

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

/** Slots of the services sheet. */
object SheetSlots {
    /** The sheet content's window insets: none, the sheet itself is padded for the system bars. */
    @JvmField
    val dragHandle: @Composable () -> WindowInsets = { WindowInsets(0, 0, 0, 0) }
}
