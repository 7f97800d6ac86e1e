package androidx.compose.runtime

/** The runtime's node applier, under its obfuscated name. */
typealias c_2 = Applier<*>
