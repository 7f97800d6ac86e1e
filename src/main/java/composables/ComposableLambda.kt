package composables

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda

/** A composable lambda as the compiler emits it: hands every invoke on to the runtime's own instance for [key]. */
open class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    RuntimeComposableLambda by composableLambdaInstance(key, tracked, block)
