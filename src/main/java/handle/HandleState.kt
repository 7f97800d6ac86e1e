package handle

/** Which text field handle is shown, under the name the selection update uses. */
typealias HandleState = textfield.HandleState
