package composables

/** The runtime's remembered composable lambda, under the package some callers use; see [composelambda.ComposableLambdas]. */
typealias ComposableLambdas = composelambda.ComposableLambdas
