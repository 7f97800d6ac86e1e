package retry

/** A screen that can rerun its last failed job. */
interface RetryListener {
    fun retry()
}
