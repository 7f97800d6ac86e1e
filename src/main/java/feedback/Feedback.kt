package feedback

/**
 * Whether the app may still ask the user for feedback in this session. Picking a service in the service
 * selector (WrappedCallback.g) turns it off, so the user is not interrupted on the way to the tool.
 */
object Feedback {
    @Volatile
    var enabled: Boolean = true
        private set

    @JvmStatic
    fun update(enabled: Boolean) {
        this.enabled = enabled
    }
}
