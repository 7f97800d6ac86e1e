package com.facebook.internal

import androidx.compose.runtime.Composer
import com.facebook.FacebookSdk
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ErrorMessage
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okio.buffer
import retrofit2.HttpException

/**
 * Safe-call helper of the network layer (only the member the app calls on it is written here).
 */
object L_2 {

    /**
     * Runs [call] and wraps its value in [CustomResult.Success]; any exception becomes a
     * [CustomResult.Error] (cancellation is rethrown so structured concurrency still works).
     */
    suspend fun <T> i0(call: suspend () -> T): CustomResult<T> = try {
        CustomResult.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
        CustomResult.Error(
            exception = e,
            errorCode = if (e.code() >= 500) CustomResult.SERVER_OUTAGE else CustomResult.GENERIC,
            statusCode = e.code(),
            retryAfter = e.response()?.headers()?.get("Retry-After")?.toLongOrNull(),
            errorBody = body,
            errorMessage = body?.let { runCatching { Gson().fromJson(it, ErrorMessage::class.java) }.getOrNull() }
        )
    } catch (e: IOException) {
        CustomResult.Error(e, CustomResult.NETWORK)
    } catch (e: Exception) {
        CustomResult.Error(e, CustomResult.GENERIC)
    }

    /** The same safe call under its other name. */
    suspend fun <T> j0(call: suspend () -> T): CustomResult<T> = i0(call)

    /** Compose `stringResource(id)` in its compiled form. */
    @JvmStatic
    fun t0(id: Int, composer: Composer): String = ComposeResources.string(id, composer)

    /** Compose `stringResource(id)`, called from composable code. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun t0(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /**
     * The Facebook SDK's InstrumentUtility.writeFile: stores [content] as [name] in the SDK's
     * "instrument" folder of the cache directory; nothing is written without a name, and a write
     * that fails is dropped.
     */
    @JvmStatic
    fun w0(name: String?, content: String?) {
        if (name == null) return
        try {
            val dir = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")
            if (!dir.exists() && !dir.mkdirs()) return
            File(dir, name).writeText(content.orEmpty())
        } catch (_: Exception) {
        }
    }

    /** RxJava's `Exceptions.throwIfFatal`: rethrows errors no handler may swallow. */
    @JvmStatic
    fun v0(t: Throwable) {
        if (t is VirtualMachineError || t is LinkageError) throw t
    }

    /** Okio's buffer(source): a BufferedSource reading from [source]. */
    @JvmStatic
    fun f(source: okio.Source): okio.BufferedSource = source.buffer()

    /** Koin's `Scope.androidApplication()`: the Application the Koin container was started with. */
    @JvmStatic
    fun a(scope: org.koin.core.scope.Scope): android.app.Application =
        scope.androidApplication()

    /** Koin's `Scope.androidContext()`: the Android context the Koin container was started with. */
    @JvmStatic
    fun b(scope: org.koin.core.scope.Scope): android.content.Context =
        scope.androidContext()
}
