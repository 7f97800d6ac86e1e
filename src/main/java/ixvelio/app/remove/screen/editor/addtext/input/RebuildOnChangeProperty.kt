/*
 * A property delegate that asks its TextColorEpoxyController to rebuild models after each
 * assignment; kind selects a branch, and every branch requests the same rebuild.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeProperty<V>(
    private val controller: TextColorEpoxyController,
    private val kind: Int,
    initialValue: V,
) : ObservableProperty<V>(initialValue) {

    /**
     * Runs even when the new value equals the old one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        when (kind) {
            0 -> {
                controller.requestModelBuild()
            }
            1 -> {
                controller.requestModelBuild()
            }
            else -> {
                controller.requestModelBuild()
            }
        }
    }
}
