package tracking

/** An item at [index] that moves a shared [counter] on when it is at the counter's position. */
interface TrackedItem {
    val index: Int
    val counter: Counter

    /** A position counter: [l] reads it and [m] sets it. */
    interface Counter {
        fun l(): Int

        fun m(value: Int)
    }
}
