package futures

/** A listener entry of a future's listener stack (AbstractFuture.Listener is private to Guava). */
class ArrayValue
