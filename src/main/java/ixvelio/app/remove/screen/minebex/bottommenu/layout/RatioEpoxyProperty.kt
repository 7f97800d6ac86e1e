/*
 * Delegate that makes every assignment to a MineBexRatioEpoxyController property request a model
 * build, even when the new value equals the old one.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RatioEpoxyProperty<T>(
    private val controller: MineBexRatioEpoxyController,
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
