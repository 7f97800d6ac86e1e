package skin

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/** An application interceptor of the backend client over the client's data source (DefinitionFactory kind 28): hands each request on unchanged. */
class AiSkinNotifier(val dataSource: AiSkinDataSource, val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
