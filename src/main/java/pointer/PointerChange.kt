package pointer

import androidx.compose.ui.input.pointer.PointerInputChange

/** Compose's PointerInputChange, under the name its callers use. */
typealias PointerChange = PointerInputChange

/** PointerInputChange.isConsumed, under the name compiled callers call it by. */
fun PointerInputChange.isConsumed(): Boolean = isConsumed
