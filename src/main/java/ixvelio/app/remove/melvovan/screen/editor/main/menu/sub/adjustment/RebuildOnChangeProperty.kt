/*
 * Delegate that calls requestModelBuild on the given controller after every assignment, including
 * one that stores an equal value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeProperty<T>(
  initial: T,
  private val controller: AdjustMenuEpoxyController
) : ObservableProperty<T>(initial) {
  override fun afterChange(
    ref: KProperty<*>,
    before: T,
    after: T
  ) {
    controller.requestModelBuild()
  }
}
