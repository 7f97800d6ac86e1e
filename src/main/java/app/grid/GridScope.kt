package app.grid

/** Compose's LazyGridScope, under the name some files import. */
typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
