// Stand-in for Haze's HazeState (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package blur

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Which areas are hazed and whether blurring is on ([enabled]; off where the platform can't blur). */
class BlurState(initiallyEnabled: Boolean) {
    @JvmField
    val enabled: MutableState<Boolean> = mutableStateOf(initiallyEnabled)
}
