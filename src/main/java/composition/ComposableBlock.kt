package composition

/** A composable lambda as the compiler emits it, under the name some callers use; see [composables.ComposableLambda]. */
typealias ComposableBlock = composables.ComposableLambda
