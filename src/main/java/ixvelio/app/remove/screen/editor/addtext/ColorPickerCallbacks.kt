/*
 * Routes the color actions of the add-text editor and the background menu to one of three targets
 * chosen by kind. Kind 0 handles the text color and kind 1 the shadow color, both on
 * EditorTextInputActivity. Any other kind handles the background color through the
 * MineBexMenuListener of a BackgroundMenuView. Each of the three methods repeats the same when on
 * kind. The cast on target therefore throws ClassCastException if target's type does not match
 * kind.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.os.Bundle
import android.view.KeyEvent
import colordialog.ColorPickerDialog
import fragmentresult.ColorPickerResultListener
import minebex.BackgroundColorHandler
import minebex.MineBexMenuListener
import ixvelio.app.remove.screen.editor.addtext.input.TextColorCallbacks
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuView

internal class ColorPickerCallbacks(
    private val target: KeyEvent.Callback,
    private val kind: Int,
) : TextColorCallbacks {

    override fun showColorPicker() {
        when (kind) {
            0 -> {
                val activity = target as EditorTextInputActivity
                val fragmentManager = activity.supportFragmentManager
                val handler = ColorResultHandler(activity, 1)
                // The listener is registered before the dialog is shown so the dialog's
                // "color_picker" result has a receiver. It is tied to the activity's lifecycle,
                // and a later registration under the same key replaces it.
                fragmentManager.setFragmentResultListener(
                    "color_picker",
                    activity,
                    ColorPickerResultListener(1, handler))
                val colorPickerDialog = ColorPickerDialog()
                colorPickerDialog.show(fragmentManager, null)
            }

            1 -> {
                val activity = target as EditorTextInputActivity
                val fragmentManager = activity.supportFragmentManager
                // This branch differs from the kind 0 branch only in the 2 passed to
                // ColorResultHandler.
                val handler = ColorResultHandler(activity, 2)
                fragmentManager.setFragmentResultListener(
                    "color_picker",
                    activity,
                    ColorPickerResultListener(1, handler))
                val colorPickerDialog = ColorPickerDialog()
                colorPickerDialog.show(fragmentManager, null)
            }

            else -> {
                val listener = (target as BackgroundMenuView).listener
                // With no listener attached, no dialog opens and the zzy call below does not run.
                if (listener != null) {
                    val activity = (listener as MineBexMenuListener).activity

                    val fragmentManager = activity.supportFragmentManager
                    // The background path uses BackgroundColorHandler in place of
                    // ColorResultHandler, with the same result key and listener setup.
                    val handler = BackgroundColorHandler(activity, 1)
                    fragmentManager.setFragmentResultListener(
                        "color_picker",
                        activity,
                        ColorPickerResultListener(1, handler)
                    )

                    val colorPickerDialog = ColorPickerDialog()
                    colorPickerDialog.show(fragmentManager, null)

                    val bundle = Bundle()
                    n8.a_2.a().a.zzy(
                        "COLLAGE_BACKGROUND_CLICK_COLOR_PICKER",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Null clears the color that kind selects: the text color, the shadow color, or, for any other
     * kind, the background via onFilterQueryChanged.
     */
    override fun onClearText() {
        when (kind) {
            0 -> {
                val activity = target as EditorTextInputActivity
                activity.viewModel.setTextColor(null)
            }

            1 -> {
                val activity = target as EditorTextInputActivity
                activity.viewModel.setShadowColor(null)
            }

            else -> {
                val listener = (target as BackgroundMenuView).listener
                if (listener != null) {
                    (listener as MineBexMenuListener).onFilterQueryChanged(null)
                }
            }
        }
    }

    /**
     * Same routing as onClearText, but passes the picked color string through unchanged. Nothing
     * here checks its format.
     */
    override fun onColorSelected(color: String) {
        when (kind) {
            0 -> {
                val activity = target as EditorTextInputActivity
                activity.viewModel.setTextColor(color)
            }

            1 -> {
                val activity = target as EditorTextInputActivity
                activity.viewModel.setShadowColor(color)
            }

            else -> {
                // If the menu has no listener, the selected color is dropped silently.
                val listener = (target as BackgroundMenuView).listener
                if (listener != null) {
                    (listener as MineBexMenuListener).onFilterQueryChanged(color)
                }
            }
        }
    }

}
