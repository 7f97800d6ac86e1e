package textfield

import platform.SoftwareKeyboardImpl

/** A text field's shown handles and the keyboard controller it opens the keyboard with, if any. */
class TextFieldState(
    private var handles: HandleState,
    val keyboardController: SoftwareKeyboardImpl?,
) {
    fun handleState(): HandleState = handles

    fun setHandleState(state: HandleState) {
        handles = state
    }
}
