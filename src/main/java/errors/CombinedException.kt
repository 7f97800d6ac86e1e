package errors

/** An error raised while handling another one: both are kept, the first as cause. */
class CombinedException(first: Throwable, second: Throwable) : RuntimeException(first) {
    init {
        addSuppressed(second)
    }
}
