package callbacks

/** A one-argument callback (Kotlin's Function1). */
typealias ValueCallback2 = (Any?) -> Any?
