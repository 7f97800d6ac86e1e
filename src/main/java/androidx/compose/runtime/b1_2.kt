package androidx.compose.runtime

/**
 * Compose's ProvidableCompositionLocal (of any value) as its static locals are typed, under their
 * obfuscated name (StaticProvidableCompositionLocal itself is internal to the runtime).
 */
typealias b1_2 = ProvidableCompositionLocal<*>
