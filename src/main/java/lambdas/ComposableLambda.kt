package lambdas

/** The composable lambda under the name some callers import; see [composables.ComposableLambda]. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    composables.ComposableLambda(key, block, tracked)
