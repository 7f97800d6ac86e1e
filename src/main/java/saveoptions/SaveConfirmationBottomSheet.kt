/*
 * Builds the sheet's view in code rather than from a layout: a vertical column with a title, a
 * message and an OK button that dismisses the sheet. It keeps no state, and newInstance only calls
 * the empty constructor.
 */
package saveoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R

/** Sheet shown once the user confirmed how to save: tells that the photo is being saved. */
class SaveConfirmationBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Turns 16dp into pixels with the screen density, e.g. 16 × 2.0 = 32 px; the message below
        // gets half of that (16 px at this density) above it and the full amount below it.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(R.string.save_confirmation_title)
                textSize = 18f
            })
            addView(TextView(context).apply {
                setText(R.string.save_confirmation_message)
                setPadding(0, padding / 2, 0, padding)
            })
            addView(Button(context).apply {
                setText(R.string.save_confirmation_ok)
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SaveConfirmationBottomSheet = SaveConfirmationBottomSheet()
    }
}
