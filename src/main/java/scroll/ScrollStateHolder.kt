package scroll

/** Compose's ScrollState, under the name some screens cast their scroll state to. */
typealias ScrollStateHolder = androidx.compose.foundation.ScrollState
