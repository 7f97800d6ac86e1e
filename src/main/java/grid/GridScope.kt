package grid

/** Compose's LazyGridScope, under the name the dispatching lambdas import. */
typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
