// Stand-in for Haze's HazeSourceElement (dev.chrisbanes.haze, which no registry serves).
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import blur.BlurState

/** Marks the content drawn behind hazed areas of [state] (drawn as it is here: nothing is blurred). */
data class HazeSourceElement(val state: BlurState, val zIndex: Float, val key: Any?) : Modifier.Element
