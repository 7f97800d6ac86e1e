package reactive

/** Consumer of one value (RxJava's Consumer), as the app's callback classes implement it. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
