/*
 * Observable delegate for RatioEpoxyController properties: every assignment, whether or not the
 * value changed, triggers requestModelBuild on the controller.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RatioControllerProperty private constructor(
    private val kind: Int,
    private val controller: RatioEpoxyController,
    default: Any?,
) : ObservableProperty<Any?>(default) {

    /**
     * Starts with an empty RatioUiModel list and kind 0.
     */
    constructor(controller: RatioEpoxyController) : this(
        0,
        controller,
        emptyList<RatioUiModel>()
    )

    /**
     * Starts with null; kind is stored as given.
     */
    constructor(controller: RatioEpoxyController, kind: Int) : this(
        kind,
        controller,
        null
    )

    override fun afterChange(
        property: KProperty<*>, oldValue: Any?, newValue: Any?
    ) {
        // Every branch calls requestModelBuild, so kind currently makes no difference to behavior.
        when (kind) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }

    /** The current value, typed as the controller property it backs. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: RatioEpoxyController, property: KProperty<*>): T =
        getValue(thisRef as Any?, property) as T
}
