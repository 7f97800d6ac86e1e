package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Asks the controller to rebuild its models whenever the delegated value changes.
internal class RebuildOnChangeProperty : ObservableProperty<Any?> {

    private val kind: Int
    private val controller: BaseListEpoxyController<*>

    /**
     * Kind 3 starts as false; every other kind starts as an empty list.
     */
    constructor(controller: BaseListEpoxyController<*>, kind: Int) :
        super(if (kind == 3) false else emptyList<Any?>()) {
        this.kind = kind
        this.controller = controller
    }

    // Starts out null; the flag only tells this overload apart.
    constructor(controller: BaseListEpoxyController<*>, kind: Int, startsNull: Boolean) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    /**
     * Every kind triggers the same rebuild, so any assignment, even of an equal value, requests
     * one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            2 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }
}
