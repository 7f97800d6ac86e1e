package callback

/** A callback handed the view it concerns (Kotlin's Function1; its result is not used). */
typealias ValueCallback = (Any) -> Any?
