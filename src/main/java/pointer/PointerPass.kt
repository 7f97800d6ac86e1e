package pointer

/** Compose's PointerEventPass, under the name its callers use. */
typealias PointerPass = androidx.compose.ui.input.pointer.PointerEventPass
