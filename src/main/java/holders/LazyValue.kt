package holders

/** A lazily created value (Kotlin's Lazy) under the name the menus use. */
typealias LazyValue = Lazy<Any?>
