package keyhash

import androidx.compose.runtime.Composer
import helpers.NodeUpdates

/** The out-of-line step of Updater.set for a layout node's composite key hash, under the name some callers use. */
object KeyHashes {
    /** Remembers [key] and applies [block] with [hash] to the current node. */
    @JvmStatic
    fun update(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        NodeUpdates.applyKeyHash(key, composer, hash, block)
    }
}
