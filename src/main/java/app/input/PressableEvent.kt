package app.input

/** An input event that reports whether its press is still active. */
interface PressableEvent {
    fun isActive(): Boolean
}
