/*
 * Connects a layer menu to a color picker: openColorPicker registers a listener wrapping
 * colorCallback under the "color_picker" key and then shows a new dialog, while onColorChanged
 * passes a color string straight to the same callback.
 */
package app.editor.listeners2

import adapters.CallbackAdapter
import androidx.appcompat.app.AppCompatActivity
import callbacks.ValueCallback2
import dialogs.ColorPickerDialog
import listeners.ResultListenerAdapter
import ixvelio.app.remove.melvovan.customview.LayerActionListener

class ColorPickerMenuAction(val colorCallback: ValueCallback2, val view: LayerMenuItemView) : LayerActionListener {
  override fun openColorPicker() {
    // Nothing opens when the view's context is not an AppCompatActivity.
    val context = view.context as? AppCompatActivity ?: return
    val fragmentManager = context.supportFragmentManager
    fragmentManager.setFragmentResultListener(
      "color_picker",
      context,
      ResultListenerAdapter(1, CallbackAdapter(2, colorCallback))
    )
    val colorPicker = ColorPickerDialog()
    colorPicker.show(fragmentManager, null)
  }

  override fun onColorChanged(color: String) {
    colorCallback.invoke(color)
  }
}
