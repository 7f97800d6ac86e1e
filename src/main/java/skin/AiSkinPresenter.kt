package skin

import okhttp3.Interceptor
import okhttp3.Response

/** An application interceptor of the backend client (DefinitionFactory kind 17): hands each request on unchanged. */
class AiSkinPresenter : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
