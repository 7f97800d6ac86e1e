package common

/** An event waiting to be delivered on a handler thread; [payload] is what is delivered. */
class PendingEvent(@JvmField val payload: Any?)
