/*
 * A property delegate that asks its owning controller to rebuild models after every assignment,
 * including one that sets an equal value.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal inline fun <T> SuggestionToolEpoxyController.rebuildProperty(initialValue: T) =
    RebuildOnChangeProperty(this, initialValue)

internal class RebuildOnChangeProperty<T>(
    private val controller: SuggestionToolEpoxyController,
    initialValue: T
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        controller.requestModelBuild()
    }
}
