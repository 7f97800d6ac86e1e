package androidx.compose.runtime

/** Compose's CompositionLocalMap (what currentCompositionLocalMap returns), under its obfuscated name. */
typealias j0_2 = CompositionLocalMap
