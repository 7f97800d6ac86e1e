package androidx.compose.runtime

/** Compose's MutableFloatState, under its obfuscated name. */
typealias I0_2 = MutableFloatState
