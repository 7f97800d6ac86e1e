package futures

/** A thread waiting on a future (AbstractFuture.Waiter is private to Guava). */
class RangeValue
