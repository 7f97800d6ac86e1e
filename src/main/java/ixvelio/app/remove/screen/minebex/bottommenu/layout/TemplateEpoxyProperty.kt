/*
 * Delegate that makes every assignment to a MineBexLayoutEpoxyController property request a model
 * build, even when the value is unchanged.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TemplateEpoxyProperty<T>(
    private val controller: MineBexLayoutEpoxyController,
    initialValue: T,
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T,
    ) {
        controller.requestModelBuild()
    }
}
