package app.storage

import app.config.ConfigStore

/** Reads stored config objects (JSON held under a key) by their class. */
object SharedPreferencesHolder {
    /** The value under [key] parsed as [category]; null when absent or not valid JSON. */
    fun <T> get(category: Class<T>, key: String): T? = ConfigStore.get(category, key)
}
