/*
 * Property delegate that calls requestModelBuild on the given FontEpoxyController after every
 * assignment. The first constructor starts with an empty list and kind 0, the second with null and
 * a caller-chosen kind; every kind triggers the same rebuild.
 */
package ixvelio.app.remove.screen.editor.addtext

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildProperty : ObservableProperty<Any?> {
    val kind: Int
    val controller: FontEpoxyController

    constructor(controller: FontEpoxyController) : super(emptyList<Any?>()) {
        this.kind = 0
        this.controller = controller
    }

    constructor(controller: FontEpoxyController, kind: Int) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    /**
     * Runs even when the new value equals the old one, so each repeated assignment requests a
     * build.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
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
