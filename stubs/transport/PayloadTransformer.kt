package transport

/**
 * Stand-in for the Google Data Transport API's Transformer (not served by any registry): turns an
 * event into the payload bytes a transport sends.
 */
fun interface PayloadTransformer {
    fun apply(value: Any?): Any?
}
