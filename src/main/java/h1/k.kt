package h1

/** Compose's IntRect under its obfuscated name. */
typealias k = androidx.compose.ui.unit.IntRect
