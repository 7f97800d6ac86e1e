package G

/** Compose's LazyListScope (the receiver of a lazy list's content), under its obfuscated name. */
typealias j_2 = androidx.compose.foundation.lazy.LazyListScope
