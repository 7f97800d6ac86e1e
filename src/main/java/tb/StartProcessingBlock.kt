package tb

/** Receives each value a stream emits. */
fun interface StartProcessingBlock {
    fun accept(value: Any)
}
