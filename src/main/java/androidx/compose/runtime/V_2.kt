package androidx.compose.runtime

/** The type of Composer.Empty (a plain marker object), under its obfuscated name. */
typealias V_2 = Any
