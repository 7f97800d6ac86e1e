/*
 * Property delegate that asks the filter menu's Epoxy controller to rebuild its models after each
 * assignment. A change to any delegated property therefore redraws the menu.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildObservable : ObservableProperty<Any?> {
  private val kind: Int
  private val epoxyController: EditorFilterMenuEpoxyController

  // Kind 4 starts from false, every other kind from an empty list.
  constructor(epoxyController: EditorFilterMenuEpoxyController, kind: Int) :
    super(if (kind == 4) false else emptyList<Any?>()) {
    this.kind = kind
    this.epoxyController = epoxyController
  }

  // Starts from null.
  constructor(epoxyController: EditorFilterMenuEpoxyController, kind: Int, nullInitial: Boolean) : super(null) {
    this.kind = kind
    this.epoxyController = epoxyController
  }

  /**
   * Runs even when the new value equals the old one.
   */
  override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
    epoxyController.requestModelBuild()
  }
}
