package composehelpers

import androidx.compose.runtime.Composer
import composition.GroupHelpers

/** Composer call sequences the compiled composables share, under the name some callers use. */
object Groups {
    /** Ends the current node (or group), starts replace group [key] and returns its remembered value. */
    fun nextGroupValue(key: Int, composer: Composer, isNode: Boolean): Any? =
        GroupHelpers.endNodeThenRemembered(key, composer, isNode)

    /** The same sequence, under the name the ad banner calls it by. */
    @JvmStatic
    fun switchGroup(key: Int, composer: Composer, isNode: Boolean): Any? =
        GroupHelpers.endNodeThenRemembered(key, composer, isNode)
}
