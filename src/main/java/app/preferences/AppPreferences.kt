package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import ixvelio.app.remove.IxveLioApplication
import t5.ZU.jncUL

/**
 * Get or set application preferences
 */
object AppPreferences {
  // Boolean preference keys
  val flagKey = booleanPreferencesKey(jncUL.AOqkqx)
  /**
   * Booleans below live in DataStore, separate from the SharedPreferences file used by the
   * helpers.
   */
  val velvaVelEnabledKey = booleanPreferencesKey("is_super_erase_enabled")

  // Subscription keys
  val subscribeExpireDateKey = longPreferencesKey("subscribe_expire_date")
  val hasActiveSubscriptionKey = booleanPreferencesKey("has_active_subscription")
  val appsumoActiveSubscriptionKey = booleanPreferencesKey("is_appsumo_active_subscription")

  // Helper functions for SharedPreferences
  fun IxveLioApplication.getBooleanPref(key: String, defaultValue: Boolean): Boolean =
    // Get the boolean value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(key, defaultValue)

  /**
   * apply writes asynchronously; a read right after sees the in-memory value, but a crash may lose
   * the write.
   */
  fun IxveLioApplication.putBooleanPref(key: String, value: Boolean) {
    // Save the boolean value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
  }

  /**
   * Missing keys read as 0.
   */
  fun IxveLioApplication.getIntPref(key: String): Int =
    // Get the int value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt(key, 0)

  fun IxveLioApplication.putIntPref(key: String, value: Int) {
    // Save the int value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
  }

  fun IxveLioApplication.getStringPref(key: String): String? =
    // Get the string value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(key, null)

  fun IxveLioApplication.putStringPref(key: String, value: String) {
    // Save the string value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
  }

  /**
   * Missing keys read as 0.
   */
  fun IxveLioApplication.getLongPref(key: String): Long =
    // Get the long value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong(key, 0)

  fun IxveLioApplication.putLongPref(key: String, value: Long) {
    // Save the long value
    getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
  }

  // Context-taking helpers over the same "snap_edit" file, for callers that hold no application
  fun getBooleanPref(context: Context, key: String, defaultValue: Boolean): Boolean =
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(key, defaultValue)

  fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(key, defaultValue)

  fun putBoolean(context: Context, key: String, value: Boolean) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
  }

  fun putBooleanPref(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

  /** The same boolean write, under the name the passport preview's tooltip uses. */
  fun putFlag(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

  /** Missing keys read as 0. */
  fun getIntPref(context: Context, key: String): Int = getInt(context, key)

  fun putIntPref(context: Context, key: String, value: Int) = putInt(context, key, value)

  /** Missing keys read as 0. */
  fun getInt(context: Context, key: String): Int =
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt(key, 0)

  fun putInt(context: Context, key: String, value: Int) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
  }

  fun getString(context: Context, key: String): String? =
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(key, null)

  fun putString(context: Context, key: String, value: String) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
  }

  fun setBoolean(context: Context, key: String, value: Boolean) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
  }

  fun setString(context: Context, key: String, value: String) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
  }

  fun putLong(context: Context, key: String, value: Long) {
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
  }

  /**
   * The premium flag the billing sync keeps; a missing entry means unpaid.
   */
  fun isPremium(): Boolean = IxveLioApplication.instance.getBooleanPref("isPremium", false)

  /** Whether the user holds a paid plan; the same premium flag as [isPremium]. */
  fun isProUser(): Boolean = isPremium()

  fun setPremium(isPremium: Boolean) {
    IxveLioApplication.instance.putBooleanPref("isPremium", isPremium)
  }

  /** Premium users never get the watermark; free users follow the watermark setting. */
  fun canShowWatermark(): Boolean = !isPremium() && isWatermarkEnabled()

  fun setSignedIn(isSignedIn: Boolean) {
    IxveLioApplication.instance.putBooleanPref("IS_SIGNED_IN", isSignedIn)
  }

  fun setSignInTime(timeMillis: Long) {
    IxveLioApplication.instance.putLongPref("SIGN_IN_TIME", timeMillis)
  }

  fun setUserToken(token: String) {
    IxveLioApplication.instance.putStringPref("USER_TOKEN", token)
  }

  // Referrer and deal management
  fun saveReferrer(referrer: String) {
    IxveLioApplication.instance.putStringPref("REFERRER", referrer)
  }

  /**
   * Stores into the subscription expiry key, not the countdown-start key that
   * getLimitedDealCountdownTime reads.
   */
  suspend fun saveLimitedDealCountdown(timeMillis: Long) {
    IxveLioApplication.instance.dataStore.edit { settings ->
      settings[subscribeExpireDateKey] = timeMillis
    }
  }

  /**
   * Reads SharedPreferences; returns 0 when no countdown was ever started.
   */
  fun getLimitedDealCountdownTime(): Long =
    // Retrieve countdown start time
    IxveLioApplication.instance.getLongPref("START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS")

  /**
   * When the limited deal's countdown started, in epoch milliseconds. The first call starts it:
   * with no start stored yet, now is stored and returned, so the deal runs from the moment it is
   * first prepared.
   */
  fun getStartCountdownTime(): Long {
    val started = getLimitedDealCountdownTime()
    if (started > 0L) return started
    val now = System.currentTimeMillis()
    IxveLioApplication.instance.putLongPref("START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS", now)
    return now
  }

  fun setWatermarkDisabledByWatchAds(isDisabled: Boolean) {
    IxveLioApplication.instance.putBooleanPref("disable_watermark_by_watch_ads", isDisabled)
  }

  /**
   * A missing entry means the watermark is shown.
   */
  fun isWatermarkEnabled(): Boolean =
    // Whether the watermark is enabled, true by default
    IxveLioApplication.instance.getBooleanPref("enable_watermark", true)

  /** Stores the settings screen's watermark switch (read by [isWatermarkEnabled]). */
  fun setWatermarkEnabled(isEnabled: Boolean) {
    IxveLioApplication.instance.putBooleanPref("enable_watermark", isEnabled)
  }

  /** Whether ads are removed: they are for premium users, so the settings "remove ads" row hides. */
  fun isAdsRemoved(): Boolean = isPremium()

  fun saveFirebaseJwtToken(value: String) {
    IxveLioApplication.instance.putStringPref("FIREBASE_JWT_TOKEN", value)
  }

  suspend fun setHasActiveSubscription(hasActive: Boolean) {
    IxveLioApplication.instance.dataStore.edit { settings ->
      settings[hasActiveSubscriptionKey] = hasActive
    }
  }

  suspend fun setAppsumoActiveSubscription(hasActive: Boolean) {
    IxveLioApplication.instance.dataStore.edit { settings ->
      settings[appsumoActiveSubscriptionKey] = hasActive
    }
  }

  /** Whether the paid features are unlocked: the premium flag the billing sync keeps (callers gate pro content on it). */
  @JvmStatic
  fun isBillingSupported(): Boolean = isPremium()

  /**
   * The key name is daily_usage_counter_ plus the service, e.g. "erase" gives
   * daily_usage_counter_erase; the final argument is 1 here and 0 for the save counter.
   */
  fun dailyUsageCounter(service: String): CacheUsage = CacheUsage(
    IxveLioApplication.instance.dataStore.data,
    intPreferencesKey("daily_usage_counter_$service"),
    1
  )

  fun dailySaveCounter(service: String): CacheUsage = CacheUsage(
    IxveLioApplication.instance.dataStore.data,
    intPreferencesKey("daily_save_counter_$service"),
    0
  )

  /**
   * Blocks the calling thread until DataStore emits, so calling it on the main thread can stall
   * the UI.
   */
  fun readUsageCounterBlocking(): Boolean {
    return runBlocking {
      readUsageCounter()
    }
  }

  /**
   * Uses the same key format as dailySaveCounter, so a value saved here is the one that counter
   * reads.
   */
  suspend fun saveDailyCounter(feature: String, value: Int) {
    val key = intPreferencesKey("daily_save_counter_${feature}")
    IxveLioApplication.instance.dataStore.edit { settings ->
      settings[key] = value
    }
  }

  /**
   * Emits true when either subscription flag is set; absent flags count as false, and a new value
   * follows every DataStore change.
   */
  fun combinedCounterFlow(): Flow<Boolean> {
    return combine(
      IxveLioApplication.instance.dataStore.data.map { preferences -> preferences[hasActiveSubscriptionKey] ?: false },
      IxveLioApplication.instance.dataStore.data.map { preferences -> preferences[appsumoActiveSubscriptionKey] ?: false }
    ) { usageValue: Boolean, saveValue: Boolean ->
      usageValue || saveValue
    }
  }

  /** Whether the user has Pro: a subscription flag or the stored premium flag; follows every change. */
  fun isPremiumFlow(): Flow<Boolean> = combinedCounterFlow().map { it || isPremium() }

  /** How often [service] has been used; null before its first use. */
  fun usageCountFlow(service: String?): Flow<Int?> =
    IxveLioApplication.instance.dataStore.data.map { preferences -> preferences[intPreferencesKey("usage_count_$service")] }

  /** Counts one more use of [service]. */
  suspend fun increaseUsage(service: String) {
    val key = intPreferencesKey("usage_count_$service")
    IxveLioApplication.instance.dataStore.edit { settings ->
      settings[key] = (settings[key] ?: 0) + 1
    }
  }

  /** Switches super erase on or off. */
  suspend fun setSettingEnabled(enabled: Boolean) {
    IxveLioApplication.instance.dataStore.edit { settings ->
      settings[velvaVelEnabledKey] = enabled
    }
  }

  /** Whether this install is in the pricing test group that gets the automatic AI selection. */
  fun abTestPricingFlowUpNew(): Flow<Boolean> =
    IxveLioApplication.instance.dataStore.data.map { preferences -> preferences[abTestPricingFlowUpNewKey] ?: false }

  val abTestPricingFlowUpNewKey = booleanPreferencesKey("ab_test_pricing_flow_up_new")

  val superEraseTipShownKey = booleanPreferencesKey("is_super_erase_tip_shown")

  /** Records in [preferences] that the super-erase tip has been shown. */
  fun markTipShown(preferences: androidx.datastore.preferences.core.MutablePreferences) {
    preferences[superEraseTipShownKey] = true
  }

  /** Whether the super-erase tip has been shown. */
  suspend fun isTipShown(): Boolean =
    IxveLioApplication.instance.dataStore.data.first()[superEraseTipShownKey] ?: false

  /** A user on the first launch of the app (home not yet reached). */
  val isNewUser: Boolean
    get() = getBooleanPref(IxveLioApplication.instance, "first_launch", true)
}
