package lambdas

/** Compose runtime's ComposableLambda (a remembered composable body), under the name its callers pass. */
typealias ComposableLambdaValue = androidx.compose.runtime.internal.ComposableLambda
