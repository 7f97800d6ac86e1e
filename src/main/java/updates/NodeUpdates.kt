package updates

import androidx.compose.runtime.Composer

/** The out-of-line part of Updater.set for a node's composite key hash, under the name the ad banner calls; see [helpers.NodeUpdates]. */
object NodeUpdates {
    @JvmStatic
    fun updateKeyHash(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) =
        helpers.NodeUpdates.applyKeyHash(key, composer, hash, block)
}
