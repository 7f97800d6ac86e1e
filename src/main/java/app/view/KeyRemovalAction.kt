/*
 * Removes key from the store's registry when invoked, but only while enabled is true.
 */
package app.view

import saveable.SaveableStore

class KeyRemovalAction(
    private val enabled: Boolean,
    private val savableKey: SaveableStore,
    private val key: String
) : Function0<Unit> {
    override fun invoke() {
        if (this.enabled) {
            this.savableKey.registry.remove(this.key)
        }
    }
}
