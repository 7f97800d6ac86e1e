package reactive

/** A function from one value to another (RxJava's Function), as the app's callback classes implement it. */
fun interface ValueMapper {
    fun apply(value: Any?): Any?
}
