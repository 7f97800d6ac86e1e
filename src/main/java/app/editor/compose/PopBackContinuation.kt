package app.editor.compose

suspend fun popBackContinuation(it: I.d_2) {
    // Passes a fixed 1 whatever the stack holds.
    I.H_2.g(it, 1)
}
