package input

import androidx.compose.ui.focus.FocusState

/** A field's focus state as a focus-change callback receives it (Compose's FocusState). */
typealias InputEvent = FocusState
