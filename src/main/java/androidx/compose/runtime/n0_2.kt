package androidx.compose.runtime

/** Compose's ProvidedValue, under its obfuscated name. */
typealias n0_2<T> = ProvidedValue<T>
