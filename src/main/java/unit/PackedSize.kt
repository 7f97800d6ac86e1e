package unit

/** Compose's IntSize, made from its packed value (width in the high 32 bits, height in the low). */
typealias PackedSize = androidx.compose.ui.unit.IntSize
