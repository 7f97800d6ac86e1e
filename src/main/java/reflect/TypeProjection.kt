package reflect

/** Kotlin reflection's type projection under the name callers use. */
typealias TypeProjection = kotlin.reflect.KTypeProjection
