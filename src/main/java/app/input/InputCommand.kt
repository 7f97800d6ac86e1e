package app.input

/**
 * A queued request to the text input service, applied on the next frame in order (Compose's
 * TextInputServiceAndroid.TextInputCommand, private there): start or stop input, show or hide the
 * keyboard.
 */
enum class InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard,
}
