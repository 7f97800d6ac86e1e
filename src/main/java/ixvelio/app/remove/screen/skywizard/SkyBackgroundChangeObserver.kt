/*
 * Property delegate that asks its SkyBackgroundSelectionController for a model rebuild after each
 * assignment. It starts at false, or at null with the three-argument constructor, and keeps a
 * variant number that it never reads itself.
 */
package ixvelio.app.remove.screen.skywizard

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SkyBackgroundChangeObserver : ObservableProperty<Any?> {

    val variant: Int
    private val controller: SkyBackgroundSelectionController

    constructor(controller: SkyBackgroundSelectionController, variant: Int) : super(false) {
        this.variant = variant
        this.controller = controller
    }

    // Starts with a null value instead of false.
    constructor(controller: SkyBackgroundSelectionController, variant: Int, nullInitial: Boolean) : super(null) {
        this.variant = variant
        this.controller = controller
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // ObservableProperty calls this on every set, even when the new value equals the old one,
        // so every assignment triggers a rebuild.
        controller.requestModelBuild()
    }
}
