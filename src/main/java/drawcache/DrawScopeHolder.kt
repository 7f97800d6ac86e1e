package drawcache

/** Compose's CacheDrawScope (the scope of drawWithCache), under the name the handle-image code takes. */
typealias DrawScopeHolder = androidx.compose.ui.draw.CacheDrawScope
