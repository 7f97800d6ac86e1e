package app.network

/** A network request in flight that can be cancelled: what [CancelAction] cancels when it is triggered. */
fun interface NetworkCall {
    fun cancel()
}
