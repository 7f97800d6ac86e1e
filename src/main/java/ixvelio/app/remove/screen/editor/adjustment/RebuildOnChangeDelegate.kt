package ixvelio.app.remove.screen.editor.adjustment

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Requests a new model build of the controller whenever the delegated property changes. */
class RebuildOnChangeDelegate<T>(
    val controller: AdjustMenuEpoxyController,
    value: T
) : ObservableProperty<T>(value) {
    /**
     * A build is requested even when the new value equals the old one.
     */
    public override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
