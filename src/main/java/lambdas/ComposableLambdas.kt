package lambdas

/** The runtime's remembered composable lambda helper, under the package some callers use. */
typealias ComposableLambdas = composelambda.ComposableLambdas
