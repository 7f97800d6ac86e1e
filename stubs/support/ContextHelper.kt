// Stand-in for the Facebook SDK's check of the current access token (AccessToken.isCurrentAccessTokenActive),
// under the name the app's login code uses: no Facebook user is ever signed in here.
package support

object ContextHelper {
    /** Whether a login asks again for a signed-in user's permissions; never, with no user. */
    @JvmStatic
    fun isReauthorize(): Boolean = false
}
