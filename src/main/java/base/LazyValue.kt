package base

/** A lazily created value (Kotlin's Lazy) under the name the classifier uses. */
typealias LazyValue = Lazy<Any?>
