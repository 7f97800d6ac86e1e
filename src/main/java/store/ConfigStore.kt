package store

import androidx.compose.runtime.Composer
import helpers.NodeUpdates

/** The out-of-line step of a compiled layout that stores the compound key hash on its new node. */
object ConfigStore {
    /** Remembers [key] and applies [block] with [hash] to the current node (Updater.set of SetCompositeKeyHash). */
    @JvmStatic
    fun updateKeyHash(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        NodeUpdates.applyKeyHash(key, composer, hash, block)
    }
}
