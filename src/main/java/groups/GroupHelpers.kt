package groups

import androidx.compose.runtime.Composer

/** Composer call sequences the compiled composables share, under the name some callers use. */
object GroupHelpers {
    /** Ends the current node (or group), starts replace group [key] and returns its remembered value. */
    @JvmStatic
    fun nextReplaceGroup(key: Int, composer: Composer, isNode: Boolean): Any? =
        composition.GroupHelpers.endNodeThenRemembered(key, composer, isNode)
}
