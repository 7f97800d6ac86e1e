package app.network

import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult

/** Runs the backend [call] as the network layer's safe call: its value, or the failure as [CustomResult.Error]. */
suspend fun <T> runSuspend(call: suspend () -> T): CustomResult<T> = L_2.i0(call)
