package app.billing

import ixvelio.app.remove.network.model.CustomResult

/** The same failure, handed on as the result of a step that would have answered another type. */
internal fun <T> CustomResult.Error<*>.forward(): CustomResult<T> =
    CustomResult.Error(exception, errorCode, statusCode, retryAfter, errorBody, errorMessage)
