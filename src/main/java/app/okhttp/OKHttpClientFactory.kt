package app.okhttp

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the app's OkHttp clients: "noAuth" with no interceptor, "auth" with the identity
 * interceptor. Timeouts are long because image uploads and AI processing are slow.
 */
class OKHttpClientFactory {

    fun create(vararg interceptors: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    private companion object {
        const val TIMEOUT_SECONDS = 60L
    }
}
