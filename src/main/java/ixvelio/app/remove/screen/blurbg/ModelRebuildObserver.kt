/*
 * Delegated property that asks the controller to rebuild its models after each assignment. The
 * first constructor chooses the initial value: RetryCoroutine when requestType is 1, otherwise
 * DefaultValueHolder. The second constructor starts the value at null.
 */
package ixvelio.app.remove.screen.blurbg

import Rb.DefaultValueHolder
import Rb.RetryCoroutine
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildObserver : ObservableProperty<Any?> {
    val controller: BlurEpoxyController
    val requestType: Int

    constructor(
        controller: BlurEpoxyController,
        requestType: Int
    ) : super(if (requestType == 1) RetryCoroutine else DefaultValueHolder) {
        this.requestType = requestType
        this.controller = controller
    }

    // Variant whose observed value starts out as null
    constructor(
        controller: BlurEpoxyController,
        requestType: Int,
        startsEmpty: Boolean
    ) : super(null) {
        this.requestType = requestType
        this.controller = controller
    }

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ) {
        // Every branch makes the same call, so requestType only affects the initial value. A
        // rebuild is requested even when newValue equals oldValue.
        when (requestType) {
            0, 1, 2 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }
}
