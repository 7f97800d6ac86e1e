package store

import androidx.compose.runtime.Composer
import helpers.NodeUpdates

/** Remote Config JSON reads, and the out-of-line step of a compiled layout that stores the compound key hash on its new node. */
object ConfigStore {
    /** The Remote Config value of [key] parsed as [type]; null when empty or not valid JSON (see [app.config.ConfigStore]). */
    @JvmStatic
    fun <T> get(type: Class<T>, key: String): T? = app.config.ConfigStore.get(type, key)

    /** Remembers [key] and applies [block] with [hash] to the current node (Updater.set of SetCompositeKeyHash). */
    @JvmStatic
    fun updateKeyHash(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        NodeUpdates.applyKeyHash(key, composer, hash, block)
    }

    /** [prefix] followed by [value] (an outlined string template). */
    @JvmStatic
    fun withLong(value: Long, prefix: String): String = prefix + value

    /** [first] followed by [second] (an outlined string template). */
    @JvmStatic
    fun joinText(first: String, second: String): String = first + second
}
