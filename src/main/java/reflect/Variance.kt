package reflect

/** Kotlin reflection's projection variance under the name callers use. */
typealias Variance = kotlin.reflect.KVariance
