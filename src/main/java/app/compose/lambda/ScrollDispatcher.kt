package app.compose.lambda

/** Hands a scroll delta, with its source (1 = user input), to the scrollable that performs it. */
class ScrollDispatcher(private val performScroll: (source: Int, delta: DragOffset) -> Unit) {
    fun dispatchScroll(source: Int, delta: DragOffset) {
        performScroll(source, delta)
    }
}
