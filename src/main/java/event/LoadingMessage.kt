package event

/** A request is running; the screen shows the string [messageRes] while it waits. */
data class LoadingMessage(val messageRes: Int)
