package animation

/** Compose's AnimatedVisibilityScope, under the name its callers cast the content receiver to. */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
