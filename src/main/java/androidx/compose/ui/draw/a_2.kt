package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** Compose's draw-modifier statics under their obfuscated holder. */
object a_2 {
    /** Modifier.drawWithCache, with the cache builder in its compiled form (given the CacheDrawScope, answers the DrawResult). */
    @JvmStatic
    fun b(modifier: Modifier, onBuildDrawCache: (Any?) -> Any?): Modifier =
        modifier.drawWithCache { onBuildDrawCache(this) as DrawResult }
}
