/*
 * A delegate for SelectiveAdjustEpoxyController that asks the controller to rebuild its models
 * after each assignment to the property it backs. The first constructor picks the start value from
 * kind, while the second starts from null.
 */
package ixvelio.app.remove.screen.selective

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AdjustRebuildProperty : ObservableProperty<Any?> {

    val kind: Int
    val controller: SelectiveAdjustEpoxyController

    constructor(controller: SelectiveAdjustEpoxyController, kind: Int) :
        super(if (kind == 1) emptyList<Any?>() else false) {
        this.kind = kind
        this.controller = controller
    }

    // the flag only tells this overload apart; it starts with null
    constructor(controller: SelectiveAdjustEpoxyController, kind: Int, nullInitial: Boolean) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    /**
     * ObservableProperty calls this after every set, even when the new value equals the old one,
     * so each assignment queues a rebuild whatever kind is.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            2 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }

    /** The current value, typed as the controller property it backs. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: SelectiveAdjustEpoxyController, property: KProperty<*>): T =
        getValue(thisRef as Any?, property) as T
}
