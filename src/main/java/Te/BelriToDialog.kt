/*
 * Shows a bottom sheet that opens fully expanded, dismisses itself once dragged to hidden, shows
 * EditorMenuMainBinding as its content and logs an analytics event on creation. onCreateDialog
 * builds the styled sheet and its state callback. onCreateView inflates and stores the binding,
 * onViewCreated hands its root a dismiss callback, and onDestroyView clears it again.
 */
package Te

import analytics.AnalyticsHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.editor.bindings.EditorMenuMainBinding
import ixvelio.app.remove.R

class BelriToDialog : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; nullable so the view tree is not held
     * after the view is destroyed.
     */
    var binding: EditorMenuMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a fragment re-created after a configuration change logs the
        // event again.
        AnalyticsHolder.getInstance().logEvent("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialog)

        dialog.behavior.apply {
            // Set before showing, so the sheet opens fully expanded rather than at a collapsed
            // height.
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // Only STATE_HIDDEN acts; every other state change, like each slide
                        // offset, is ignored.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialog.dismiss()
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                        // Do nothing
                    }
                },
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = EditorMenuMainBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after super has torn the view down; later access to binding sees
        // null.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to unwrap because onViewCreated runs after onCreateView has set binding; the passed
        // block closes the sheet.
        com.bumptech.glide.c_2.M(binding.let { it!! }.root) {
            dismiss()
        }
    }

    companion object {
        /**
         * The same strings are route keys that PickerRouter.handlePickupState dispatches on.
         */
        val faceToolKeys =
            setOf(
                "ai_skin",
                "anime",
                "hair_ai",
                "ai_expression",
            )
    }
}
