package callback

/** A callback handed the view it concerns (Kotlin's Function1 returning Unit). */
typealias ValueCallback = (Any) -> Unit
