package com.facebook.internal

import ixvelio.app.remove.network.model.CustomResult

/** Runs the API [call]; its value comes back as [CustomResult.Success], a failure as [CustomResult.Error]. */
suspend fun <T> safeApiCall(call: suspend () -> T): CustomResult<T> = L_2.i0(call)

/** The same safe call under the name the repository callers use. */
suspend fun <T> safeCall(call: suspend () -> T): CustomResult<T> = L_2.i0(call)
