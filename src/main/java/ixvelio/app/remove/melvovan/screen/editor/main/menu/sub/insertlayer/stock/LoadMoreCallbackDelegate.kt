package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds a list's load-more callback; setting it rebuilds the controller so the last item gets it. */
class LoadMoreCallbackDelegate(private val controller: EpoxyController) : ReadWriteProperty<Any?, (() -> Unit)?> {
    private var callback: (() -> Unit)? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): (() -> Unit)? = callback

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: (() -> Unit)?) {
        callback = value
        controller.requestModelBuild()
    }
}
