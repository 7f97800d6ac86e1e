package com.facebook.internal

import ixvelio.app.remove.network.model.CustomResult

/** The network layer's safe call under the holder name the sky wizard calls it on ([safeApiCall]). */
object StringResources {
    suspend fun <T> safeApiCall(call: suspend () -> T): CustomResult<T> = L_2.i0(call)
}
