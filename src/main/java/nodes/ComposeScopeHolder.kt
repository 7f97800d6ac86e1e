package nodes

import androidx.compose.runtime.Composer

/** Compose's node updater steps in the outlined static form the decompiled layouts call. */
object ComposeScopeHolder {
    /**
     * Updater.set for the composite key hash: remembers [value] and applies [block] to the current
     * node with it ([hash] is the hash the caller compared against).
     */
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, value: Int, block: (T, Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}
