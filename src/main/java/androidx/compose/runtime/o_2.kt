package androidx.compose.runtime

/** Compose's composer, under its obfuscated name. */
typealias o_2 = Composer
