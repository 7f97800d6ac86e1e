package widgets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds the window insets a node consumes, as observable state (foundation's insets-consuming modifier). */
class InsetsHolder {
    val insetsState: MutableState<WindowInsets> = mutableStateOf(WindowInsets(0, 0, 0, 0))
}
