package H

/** Compose's LazyGridItemScope under its obfuscated name. */
typealias j_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
