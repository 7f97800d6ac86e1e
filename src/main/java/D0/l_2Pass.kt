package D0

import androidx.compose.ui.input.pointer.PointerEventPass

/** Compose's PointerEventPass, under its shrunk name. */
typealias l_2 = PointerEventPass
