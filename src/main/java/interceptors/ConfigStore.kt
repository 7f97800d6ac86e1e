package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** The backend client's network interceptor (DefinitionFactory kind 26): hands each request on to the network unchanged. */
class ConfigStore : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
