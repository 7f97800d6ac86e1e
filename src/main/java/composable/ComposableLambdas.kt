package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The runtime's remembered composable lambda, under the name some callers use; see [composelambda.ComposableLambdas]. */
object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composelambda.ComposableLambdas.rememberLambda(key, block, composer)
}
