package ime

/** A text input host whose view reaches the input method manager. */
typealias ImeHost = input.TextInputHost
