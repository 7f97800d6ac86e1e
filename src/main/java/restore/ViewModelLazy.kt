package restore

import app.viewmodel.factories.LambdaDispatch

/**
 * The fragments' `by lazy(mode, LambdaDispatch(...))`: a lazy of the view model the dispatch
 * resolves, typed as the property that holds it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: LambdaDispatch): Lazy<T> =
    kotlin.lazy(mode) { initializer() as T }
