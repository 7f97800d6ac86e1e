package input

import androidx.compose.ui.focus.FocusState

/** The focus state read for its focused flag (Compose's FocusState; its implementation is FocusStateImpl). */
typealias PressableEvent = FocusState

/** Whether the field holds the focus: FocusState.isFocused. */
fun FocusState.isPressed(): Boolean = isFocused
