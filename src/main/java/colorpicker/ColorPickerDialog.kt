/*
 * A dialog fragment whose alert holds one text field; pressing OK trims the text and hands it to
 * deliver, which adds a missing "#", checks it with Color.parseColor and posts it to the parent
 * fragment manager. Cancel only closes the dialog.
 */
package colorpicker

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Lets the user type a colour ("#RRGGBB") and hands it back as the "color_picker" fragment result,
 * under "color". Text that is not a colour gives no result.
 */
class ColorPickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context).apply {
            hint = "#RRGGBB"
            setSingleLine()
        }
        val container = LinearLayout(context).apply {
            // 24dp in pixels: at density 2.0 the sides get 48 px and the top 24 px, with no bottom
            // padding.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, 0)
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return AlertDialog.Builder(context)
            .setView(container)
            .setPositiveButton(android.R.string.ok) { _, _ -> deliver(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun deliver(text: String) {
        // "ff0000" and "#ff0000" both become "#ff0000"; a name such as "red" becomes "#red", which
        // fails the parse.
        val color = if (text.startsWith("#")) text else "#$text"
        val valid = runCatching { Color.parseColor(color) }.isSuccess
        // The listener must be registered on parentFragmentManager under REQUEST_KEY; uppercase
        // turns "#ff0000" into "#FF0000".
        if (valid) parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("color" to color.uppercase()))
    }

    companion object {
        const val REQUEST_KEY = "color_picker"
    }
}
