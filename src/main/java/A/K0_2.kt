package A

import androidx.compose.foundation.gestures.ScrollScope

/** Compose's ScrollScope under its obfuscated name. */
typealias K0_2 = ScrollScope

/** ScrollScope.scrollBy under its obfuscated name: scrolls by [pixels] and returns the amount consumed. */
fun K0_2.a(pixels: Float): Float = scrollBy(pixels)
