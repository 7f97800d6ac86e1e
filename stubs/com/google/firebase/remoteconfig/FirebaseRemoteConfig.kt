// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config) on a device
// with no network: a fetch fails, so every value is the in-app default set with setDefaultsAsync,
// or the SDK's static default ("", false, 0) for a key without one.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

/** Remote Config values of one [FirebaseApp]. */
class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    /** Stores the in-app defaults; each value is kept as its string form, as the SDK does. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Fetching needs the backend, which cannot be reached: the task fails and defaults stay active. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigException("The client had an error while calling the backend!"))

    fun getString(key: String): String = value(key) ?: DEFAULT_VALUE_FOR_STRING

    /** As in the SDK, "1", "true", "t", "yes", "y" and "on" read as true. */
    fun getBoolean(key: String): Boolean {
        val value = value(key)?.lowercase() ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return value in TRUE_VALUES
    }

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    private fun value(key: String): String? = synchronized(defaults) { defaults[key] }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L

        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instances = HashMap<FirebaseApp, FirebaseRemoteConfig>()

        /** The instance of the default app; throws until that app is initialised, as the SDK does. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().let { app ->
            synchronized(instances) { instances.getOrPut(app) { FirebaseRemoteConfig() } }
        }
    }
}
