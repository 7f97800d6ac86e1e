package errors

/** Kotlin's Throwable helpers, under the name their callers use. */
object Throwables {
    /** Throwable.addSuppressed (kotlin.addSuppressed): records [exception] as suppressed by [target]. */
    @JvmStatic
    fun addSuppressed(target: Throwable, exception: Throwable) {
        target.addSuppressed(exception)
    }
}
