package androidx.compose.runtime

/** Compose's ProvidableCompositionLocal (of any value), under its obfuscated name. */
typealias H_2 = ProvidableCompositionLocal<*>
