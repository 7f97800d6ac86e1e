/*
 * Shows a dialog with fixed content and two controls, and passes each to a DialogClickHandler.
 * closeButton gets action 0, which only dismisses. actionButton gets action 1, which delivers a
 * bundle holding "data" = true before dismissing. onCreateView checks that five child views exist
 * but keeps only two in the binding. onStart sizes the window to the screen width minus a 16dp
 * margin on each side.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.ViewUtils
import app.editor.bindings.SkyWizardViewModel
import com.facebook.appevents.o_2

class InfoDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated to reach the two buttons.
     */
    private lateinit var binding: SkyWizardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558534, null as ViewGroup?, false)
        // All five lookups must succeed or a NullPointerException naming the missing resource is
        // thrown; only textView1 and imageView2 are kept.
        val textView1 = o_2.y(2131362016, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362016))

        // The result is discarded; the check only makes a layout without this view fail here.
        o_2.y(2131362372, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362372))

        val imageView2 = o_2.y(2131362444, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131362444))

        o_2.y(2131363363, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363363))

        o_2.y(2131363383, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363383))

        // The root must be a FrameLayout, or this cast throws.
        binding = SkyWizardViewModel(view as FrameLayout, textView1, imageView2)
        return view
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = resources.getDisplayMetrics().widthPixels
        // For example, on a 1080px-wide screen where dpToPx(16f) returns 42, the width is 1080 -
        // 84 = 996px.
        val dialogWidth = screenWidth - ViewUtils.dpToPx(16.0f) * 2

        // -2 is WRAP_CONTENT, so the height fits the content.
        getDialog()?.getWindow()?.setLayout(dialogWidth, -2)
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.c_2.M(binding.closeButton, DialogClickHandler(this, 0))
        com.bumptech.glide.c_2.M(binding.actionButton, DialogClickHandler(this, 1))
    }
}
