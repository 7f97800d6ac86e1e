/*
 * Shows a spinner with an optional caption in a dialog the user cannot cancel. The caption is
 * chosen once, when the view is built, so [title] and [showTitle] must be set before then.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Non-cancelable progress dialog. Its title comes from [title] (shown when [showTitle]) or, when
 * the "dialog_title" argument list is given, from the first entry of that list.
 */
class LoadingDialogFragment : DialogFragment() {
    var title: String = ""
    var showTitle: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        // 24dp in pixels: at density 2.0 the padding is 48px on each side.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val titles = arguments?.getStringArrayList("dialog_title")
        // The argument list wins even when showTitle is false; with neither source, shown is null
        // and only the spinner appears.
        val shown = titles?.firstOrNull() ?: title.takeIf { showTitle }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            if (!shown.isNullOrEmpty()) {
                addView(TextView(context).apply { text = shown })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Color 0 is fully transparent, so only the layout shows, without the window's own frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
