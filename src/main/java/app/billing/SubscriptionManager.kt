/*
 * Turns a signed-in user's server-side subscription record into local state. fetchUserInfo and
 * fetchUpdatePaymentUrl call the backend with an ID token, and any error result becomes null.
 * syncSubscriptionState then checks both subscription generations against getSyncedTime and writes
 * the outcome to AppPreferences and the settings data store. signOutFromFirebase resets the token,
 * the active flag and the countdown.
 */
package app.billing

import android.app.Activity
import app.clock.ServerClock
import app.context.AppContextHolder
import app.datastore.ContextRunner
import app.firebase.AppNameProvider
import app.network.GaltaVikApi
import app.preferences.AppPreferences
import app.preferences.SetSubscriptionFlagsBlock
import app.settings.SettingsDataStore
import com.facebook.internal.L_2
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.withTimeout
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.UserInfo
import java.util.concurrent.TimeUnit

/**
 * authPreferenceStore serves the backend calls and galtaVikRepository supplies server time,
 * whatever their names suggest.
 */
class SubscriptionManager(
    @JvmField val authPreferenceStore: GaltaVikApi,
    @JvmField val galtaVikRepository: ServerClock
) {

    suspend fun reauthenticate(activity: Activity, credential: AuthCredential): Boolean =
        withTimeout(30000L) {
            return@withTimeout true
        }

    /**
     * Error results become null, and a success yields its updateUrl, which may itself be null.
     */
    suspend fun fetchUpdatePaymentUrl(idToken: String): String? {
        return when (val result = L_2.i0 { authPreferenceStore.getUpdatePaymentUrl(idToken) }) {
            is CustomResult.Error -> null
            is CustomResult.Success -> result.data.updateUrl
        }
    }

    suspend fun fetchUserInfo(idToken: String): UserInfo? {
        return when (val result = L_2.i0 { authPreferenceStore.getUserInfo(idToken) }) {
            is CustomResult.Success -> result.data.userData?.user
            is CustomResult.Error -> null
        }
    }

    suspend fun syncSubscriptionState(user: UserInfo, idToken: String) {
        // This is saved first, so even the early return below leaves the token stored.
        AppPreferences.saveFirebaseJwtToken(idToken)
        // Expiry arrives in seconds and is compared in milliseconds, so an expireDate of 90
        // becomes 90000. A missing date becomes 0, which counts as expired whenever synced time is
        // positive, and a null subscriber makes the result false.
        val isV1Active = user.subscriber?.let { subscriber ->
            val v1Expiry = subscriber.expireDate
                ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
            v1Expiry > getSyncedTime()
        } == true
        val isV2Active = user.subscriberV2?.let { subscriberV2 ->
            val v2ExpiryDate = subscriberV2.expiresDate
                ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
            // A V2 plan named free never counts as active, however far off its expiry.
            v2ExpiryDate > getSyncedTime() && subscriberV2.subPackage != "free"
        } == true
        val isActive = isV1Active || isV2Active
        AppPreferences.setHasActiveSubscription(isActive)
        // The data-store flag is true only for an active V2 subscription whose isFromAppsumo check
        // also returns true.
        ContextRunner.execute(
            SettingsDataStore.getDataStore(AppContextHolder.getInstance()),
            SetSubscriptionFlagsBlock(isV2Active && user.subscriberV2?.isFromAppsumo() == true, null)
        )
        AppPreferences.setString(AppContextHolder.getInstance(), "USER_ID", user.userId.orEmpty())
        AppPreferences.setBoolean(AppContextHolder.getInstance(), "IS_PRICING_PLAN_V2", isV2Active)
        // V1 wins when both are active, so its URL, subscription id and expiry countdown overwrite
        // any V2 values.
        if (isV1Active) {
            AppPreferences.setString(
                AppContextHolder.getInstance(),
                "UPDATE_PAYMENT_URL",
                user.subscriber?.updateUrl.orEmpty()
            )
            AppPreferences.setString(
                AppContextHolder.getInstance(),
                "WEB_SUBSCRIPTION_ID",
                user.subscriber?.subscriptionId.orEmpty()
            )
            val countdown = user.subscriber?.expireDate
                ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
            AppPreferences.saveLimitedDealCountdown(countdown)
        } else {
            // With no active plan, only the subscription id is cleared, and the stored payment URL
            // and countdown keep their old values.
            if (!isV2Active) {
                AppPreferences.setString(AppContextHolder.getInstance(), "WEB_SUBSCRIPTION_ID", "")
                return
            }
            // Only this source gets a fixed payment page, and other V2 users keep the URL stored
            // before.
            if (user.subscriberV2?.isFromAppsumo() == true) {
                AppPreferences.setString(
                    AppContextHolder.getInstance(),
                    "UPDATE_PAYMENT_URL",
                    "https://appsumo.com/account/products/"
                )
            }
            val countdown2 = user.subscriberV2?.expiresDate
                ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
            AppPreferences.saveLimitedDealCountdown(countdown2)
            AppPreferences.setString(
                AppContextHolder.getInstance(),
                "WEB_SUBSCRIPTION_ID",
                user.subscriberV2?.subscriptionId.orEmpty()
            )
        }
    }

    /**
     * Signs out the sign_in_firebase app instance, then resets the active flag, countdown and
     * token, keeping USER_ID and the other stored strings.
     */
    suspend fun signOutFromFirebase() {
        val auth = FirebaseAuth.getInstance(AppNameProvider.getApp("sign_in_firebase"))
        auth.signOut()
        AppPreferences.setHasActiveSubscription(false)
        AppPreferences.saveLimitedDealCountdown(0L)
        AppPreferences.saveFirebaseJwtToken("")
    }

    /**
     * Returns null when reauthenticate is false, otherwise whatever fetchWithTimeout yields.
     */
    suspend fun reauthenticateAndSync(activity: Activity, credential: AuthCredential): Any? =
        if (reauthenticate(activity, credential)) fetchWithTimeout() else null

    /**
     * Prefers the last server header time. When none is cached, it asks the time source to fetch,
     * rereads the header time, and only then falls back to the device clock.
     */
    fun getSyncedTime(): Long =
        galtaVikRepository.getLastHeaderTime() ?: run {
            galtaVikRepository.timeSource.fetchCurrentTime()
            galtaVikRepository.getLastHeaderTime() ?: System.currentTimeMillis()
        }

    companion object {
        @JvmStatic
        suspend fun fetchWithTimeout(): Any? = withTimeout(30000L) {
            return@withTimeout true
        }
    }
}
