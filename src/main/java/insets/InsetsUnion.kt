package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union

/** The union of two insets: on each side the larger of the two. */
fun InsetsUnion(first: WindowInsets, second: WindowInsets): WindowInsets = first.union(second)
