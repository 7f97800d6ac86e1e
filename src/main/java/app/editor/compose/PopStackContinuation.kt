package app.editor.compose

suspend fun popStackContinuation(
    stack: I.d_2,
    function: () -> Unit
) {
    // With entries on the stack it goes back one step; otherwise function runs instead.
    if (stack.j() > 0) {
        I.H_2.g(stack, stack.j() - 1)
    } else {
        function()
    }
}
