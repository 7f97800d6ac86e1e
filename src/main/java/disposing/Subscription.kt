package disposing

/** A handle to a running subscription, used to cancel it. */
interface Subscription {
    fun dispose()
}
