package animation

/** Compose's AnimatedContentScope (the receiver of a NavHost destination's content), under the name its callers use. */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope
