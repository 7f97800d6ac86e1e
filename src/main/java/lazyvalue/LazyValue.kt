package lazyvalue

/** Kotlin's Lazy under the name the layer editor's menus use. */
typealias LazyValue<T> = Lazy<T>
