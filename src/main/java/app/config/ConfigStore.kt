package app.config

import app.billing.RemoteConfig
import app.remoteconfig.remoteConfig

/** Reads Remote Config values that hold JSON objects. */
object ConfigStore {

    /** The value of [key] parsed as [type]; null when it is empty or not valid JSON for [type]. */
    @JvmStatic
    fun <T> get(type: Class<T>, key: String): T? = try {
        RemoteConfig.gson.fromJson(RemoteConfig.instance().getString(key), type)
    } catch (e: Exception) {
        null
    }

    /** Same as [get]. */
    @JvmStatic
    fun <T> getObject(type: Class<T>, key: String): T? = get(type, key)
}
