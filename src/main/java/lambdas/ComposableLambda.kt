package lambdas

/** The composable lambda under the name some callers import; see [composables.ComposableLambda]. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    composables.ComposableLambda(key, block, tracked) {

    companion object {
        /** rememberComposableLambda(key, tracked = true, block): the runtime's lambda for [key], kept across recompositions. */
        @JvmStatic
        fun remember(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
            composelambda.ComposableLambdas.rememberLambda(key, block, composer)
    }
}
