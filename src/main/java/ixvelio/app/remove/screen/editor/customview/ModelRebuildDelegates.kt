package ixvelio.app.remove.screen.editor.customview

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of [controller] starting at [initial] whose every assignment rebuilds the
 * controller's models through [ModelRebuildObservable], in the typed form the controller's
 * properties declare it.
 */
@Suppress("FunctionName")
fun <T> ModelRebuildObservable(controller: EditorFilterMenuEpoxyController, initial: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        private var value = initial
        private val rebuild = ModelRebuildObservable(controller, 0, true)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            rebuild.setValue(thisRef, property, value)
        }
    }
