package reactive

import disposing.Subscription

/** Observer of a single-value source: one subscription, then one success or one error. */
interface SingleListener {
    fun onSubscribe(subscription: Subscription)
    fun onSuccess(value: Any?)
    fun onError(e: Throwable)
}
