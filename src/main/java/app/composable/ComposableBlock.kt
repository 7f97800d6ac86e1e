package app.composable

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose's composableLambdaInstance, in the form the decompiled callers build their composable
 * blocks: key, body, tracked. The result is typed as whatever composable function type the caller
 * passes it to.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> ComposableBlock(key: Int, block: Any, tracked: Boolean): T =
    composableLambdaInstance(key, tracked, block) as T
