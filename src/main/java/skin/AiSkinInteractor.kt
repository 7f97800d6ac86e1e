package skin

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The backend client's authenticator over its data source (DefinitionFactory kind 16). There is no
 * signed-in user to renew credentials for, so a challenged request is not retried: the 401 reaches the caller.
 */
class AiSkinInteractor(val dataSource: AiSkinDataSource) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? = null
}
