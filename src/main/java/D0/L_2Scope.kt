package D0

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Compose's AwaitPointerEventScope, under its shrunk name. */
typealias L_2 = AwaitPointerEventScope
