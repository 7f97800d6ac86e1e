/*
 * Shows a photo guide as a bottom sheet that opens fully expanded, logs its launch to analytics,
 * and hands its close and next buttons to GuideClickListener. The binding exists only from
 * onCreateView to onDestroyView. GuideClickListener reads the binding's checkbox during a click,
 * so clicks must come while the view exists. enableNext, supplied by enableNextDelegate, shows or
 * hides the checkbox and the next button together. The companion lists the service types the guide
 * is meant for.
 */
package belrito

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.PhotoGuideBinding
import delegates.EnableNextDelegate
import sheet.DismissCallback
import ixvelio.app.remove.R

class BelriToDialog : BottomSheetDialogFragment() {

    /**
     * Kept public so GuideClickListener can read notShowAgainCheckBox. It is null before
     * onCreateView and after onDestroyView, so each binding!! here is valid only inside that
     * window.
     */
    var binding: PhotoGuideBinding? = null
    val enableNextDelegate = EnableNextDelegate(3)
    /**
     * Reads and writes go through enableNextDelegate, so the visibility below follows whatever
     * value that delegate holds when the view is created.
     */
    private var enableNext by enableNextDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheetDialog).apply {
            // Set before the dialog is shown, so the sheet opens at full height rather than at its
            // collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(DismissCallback(this, 2))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.photo_guide, container, false).also {
            binding = PhotoGuideBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree; it is
        // rebound on the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mode 0 makes the listener log a close event and dismiss the dialog.
        c_2.M(binding!!.closeButton, GuideClickListener(this, 0))

        binding!!.notShowAgainCheckBox.apply {
            visibility = if (enableNext) View.VISIBLE else View.GONE
        }
        // The next button uses mode 1, which saves the "not show again" choice before dismissing.
        binding!!.nextButton.apply {
            visibility = if (enableNext) View.VISIBLE else View.GONE
            c_2.M(this, GuideClickListener(this@BelriToDialog, 1))
        }
    }

    companion object {
        /** Services whose photo picker shows this guide once: the face-based tools. */
        val supportedTypes = setOf("ai_skin", "anime", "hair_ai", "ai_expression")
    }
}
