package androidx.compose.runtime

/** Compose's read-only state holder, under its obfuscated name. */
typealias a0_2<T> = State<T>
