package composeext

import androidx.compose.runtime.Composer
import helpers.NodeUpdates

/** Composer steps that compiled layouts inline. */
object ComposerExt {
    /** Stores the compound key hash and applies it to the new node (Updater.set of SetCompositeKeyHash). */
    fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        NodeUpdates.applyKeyHash(key, composer, hash, block)
    }
}
