/*
 * afterChange runs after every assignment, even of an equal value, so each set calls
 * requestModelBuild.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Rebuilds the controller's models whenever the value changes.
class ModelRebuildProperty<T>(
    private val controller: AdjustMenuEpoxyController,
    init: T,
) : ObservableProperty<T>(init) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        controller.requestModelBuild()
    }

}
