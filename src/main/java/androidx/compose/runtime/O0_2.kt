package androidx.compose.runtime

/** Compose's snapshot-backed MutableState, under its obfuscated name. */
typealias O0_2<T> = MutableState<T>
