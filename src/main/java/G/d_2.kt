package G

/** Compose's LazyItemScope (the receiver of a lazy list item's content), under its obfuscated name. */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
