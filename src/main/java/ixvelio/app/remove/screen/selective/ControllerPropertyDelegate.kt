package ixvelio.app.remove.screen.selective

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Property delegate of the selective adjust controller: every assignment rebuilds the
 * controller's models. [kind] 1 (the item list) starts empty, the others start false, or null
 * when [nullInitial] is given.
 */
class ControllerPropertyDelegate private constructor(
    private val controller: SelectiveAdjustEpoxyController,
    initial: Any?,
) : ObservableProperty<Any?>(initial) {

    constructor(controller: SelectiveAdjustEpoxyController, kind: Int) :
        this(controller, if (kind == 1) emptyList<Any?>() else false)

    constructor(controller: SelectiveAdjustEpoxyController, kind: Int, nullInitial: Boolean) :
        this(controller, null)

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        controller.requestModelBuild()
    }

    /** The current value, typed as the controller property it backs. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: SelectiveAdjustEpoxyController, property: KProperty<*>): T =
        getValue(thisRef as Any?, property) as T
}
