package httpheaders

/** OkHttp's Headers.Builder. */
typealias HeadersBuilder = okhttp3.Headers.Builder

/** A new Headers.Builder; kind 1 is the only kind. */
fun HeadersBuilder(kind: Int): HeadersBuilder {
    require(kind == 1) { "Unknown builder kind $kind" }
    return okhttp3.Headers.Builder()
}
