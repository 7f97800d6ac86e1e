package composition

import androidx.compose.runtime.Composer

/** Composer call sequences the compiled composables share. */
object GroupHelpers {

    /** Ends the current node (or group), starts replace group [key] and returns its remembered value. */
    @JvmStatic
    fun endNodeThenRemembered(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
