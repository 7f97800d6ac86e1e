package app.lazy

/** Kotlin's Lazy under the name some callers use; see [base.LazyValue]. */
typealias LazyValue = base.LazyValue
