package androidx.recyclerview.widget

/**
 * RecyclerView's list update callback (ListUpdateCallback's four range events) under the shrunk member
 * names its implementers use: [h] a changed range with its payload, and [a], [e] and [k] the other
 * range events.
 */
interface Q_2 {
    fun a(first: Int, second: Int)

    fun e(first: Int, second: Int)

    fun h(first: Int, second: Int, payload: Any?)

    fun k(first: Int, second: Int)
}
