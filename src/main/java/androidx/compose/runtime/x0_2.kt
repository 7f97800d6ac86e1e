package androidx.compose.runtime

/** Compose's RememberObserver, under its obfuscated name. */
typealias x0_2 = RememberObserver
