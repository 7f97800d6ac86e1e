@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package input

/**
 * A text field's scroll position along its axis (Compose foundation's TextFieldScrollerPosition),
 * made from the orientation and the initial offset.
 */
internal typealias OffsetState = androidx.compose.foundation.text.TextFieldScrollerPosition
