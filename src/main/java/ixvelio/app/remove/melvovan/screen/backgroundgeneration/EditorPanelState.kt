package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A controller property that rebuilds its Epoxy controller's models whenever it is set. */
class EditorPanelState<T>(private var value: T) : ReadWriteProperty<EpoxyController, T> {
    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = value

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.requestModelBuild()
    }
}
