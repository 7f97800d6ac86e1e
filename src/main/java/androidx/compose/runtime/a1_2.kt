package androidx.compose.runtime

/** Compose's MutableState, under its obfuscated name. */
typealias a1_2<T> = MutableState<T>
