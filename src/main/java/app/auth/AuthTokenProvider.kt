package app.auth

import android.content.Context
import ixvelio.app.remove.network.model.TokenResponse
import java.util.concurrent.TimeUnit

/**
 * Keeps the backend access token and its expiry (ACCESS_TOKEN_EXPIRED_AT, epoch ms) in the app's
 * "snap_edit" preferences; an expired or missing token reads as null.
 */
class AuthTokenProvider(private val context: Context) {

    private val prefs get() = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** The stored token while it is still valid, else null. */
    fun accessToken(): String? {
        val token = prefs.getString(KEY_TOKEN, null)?.takeIf { it.isNotEmpty() } ?: return null
        return token.takeIf { prefs.getLong(KEY_EXPIRED_AT, 0L) > System.currentTimeMillis() }
    }

    /** Stores a token answered by registerDevice or authorize (its expiry is in seconds). */
    fun save(response: TokenResponse) {
        prefs.edit()
            .putString(KEY_TOKEN, response.token)
            .putLong(KEY_EXPIRED_AT, TimeUnit.SECONDS.toMillis(response.expiredAtInSeconds))
            .apply()
    }

    private companion object {
        const val KEY_TOKEN = "ACCESS_TOKEN"
        const val KEY_EXPIRED_AT = "ACCESS_TOKEN_EXPIRED_AT"
    }
}
