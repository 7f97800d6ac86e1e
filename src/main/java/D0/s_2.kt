package D0

import androidx.compose.ui.input.pointer.PointerInputChange

/** Compose's PointerInputChange, under its shrunk name. */
typealias s_2 = PointerInputChange

/** PointerInputChange.consume, under its shrunk name. */
fun s_2.a() = consume()
