@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package input

/** A (legacy) text field's state (Compose foundation's LegacyTextFieldState), whose layout result lambdas read. */
internal typealias InputState = androidx.compose.foundation.text.LegacyTextFieldState
