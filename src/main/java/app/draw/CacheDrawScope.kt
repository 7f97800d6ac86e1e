package app.draw

/** Compose's CacheDrawScope (the scope of Modifier.drawWithCache), under the name the border draws use. */
typealias CacheDrawScope = androidx.compose.ui.draw.CacheDrawScope
