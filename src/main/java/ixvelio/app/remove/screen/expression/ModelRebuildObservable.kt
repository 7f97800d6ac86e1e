package ixvelio.app.remove.screen.expression

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observable delegate that calls [AiExpressionStyleEpoxyController.requestModelBuild] whenever
 * the wrapped property changes.
 */
class ModelRebuildObservable : ObservableProperty<Any?> {
    private val controller: AiExpressionStyleEpoxyController
    private val kind: Int

    /**
     * Kind 3 starts as false, a flag; every other kind starts as an empty list.
     */
    constructor(controller: AiExpressionStyleEpoxyController, kind: Int) :
            super(if (kind == 3) false else emptyList<Any?>()) {
        this.kind = kind
        this.controller = controller
    }

    // Variant whose initial value is null; the flag only selects this constructor.
    constructor(controller: AiExpressionStyleEpoxyController, kind: Int, initiallyNull: Boolean) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    /**
     * Every kind triggers the same rebuild, so any change to a delegated property refreshes the
     * Epoxy models.
     */
    protected override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            2 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }
}
