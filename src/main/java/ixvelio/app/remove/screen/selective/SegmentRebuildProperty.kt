/*
 * A delegate for SegmentEpoxyController that requests a model rebuild after each assignment. The
 * one-argument constructor starts with an empty list and kind 0, while the two-argument one starts
 * with null and takes kind from the caller.
 */
package ixvelio.app.remove.screen.selective

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SegmentRebuildProperty : ObservableProperty<Any?> {

    val kind: Int
    val controller: SegmentEpoxyController

    constructor(controller: SegmentEpoxyController) : super(emptyList<Any?>()) {
        kind = 0
        this.controller = controller
    }

    /**
     * Reading a property built this way before its first set returns null.
     */
    constructor(controller: SegmentEpoxyController, kind: Int) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }

    /** The current value, typed as the controller property it backs. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: SegmentEpoxyController, property: KProperty<*>): T =
        getValue(thisRef as Any?, property) as T
}
