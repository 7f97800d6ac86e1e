package client

import okhttp3.Interceptor
import okhttp3.Response

/** An application interceptor of the backend client (resolved by DefinitionFactory kinds 21, 22): hands each request on unchanged. */
class FaceCropHolder : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
