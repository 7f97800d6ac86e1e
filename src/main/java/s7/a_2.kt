package s7

import androidx.compose.runtime.Composer
import helpers.NodeUpdates

/** Compose layout helpers under their obfuscated holder. */
object a_2 {
    /** Stores the compound key hash and applies it to the current node (Updater.set of SetCompositeKeyHash). */
    @JvmStatic
    fun o(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        NodeUpdates.applyKeyHash(key, composer, hash, block)
    }
}
