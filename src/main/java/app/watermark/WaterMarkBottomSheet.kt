package app.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.remove.premium.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * Offers to remove the watermark: Pro (the premium plans open) or a rewarded ad, whose outcome is the
 * "RemoveWaterMarkBottomSheet" fragment result (whether the ad was watched to its reward).
 */
class WaterMarkBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_remove_watermark, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.btn_watermark_go_pro).setOnClickListener {
            startActivity(PremiumPlanActivity.createIntent(requireContext(), "remove_watermark"))
            dismiss()
        }
        view.requireViewById<View>(R.id.btn_watermark_watch_ad).setOnClickListener {
            val activity = requireActivity() as BaseActivity
            activity.getSharedViewModel().showRewarded(activity) { rewarded ->
                // The screen's listener records the watched ad; the watermark state then follows it.
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_WATCHED_AD to rewarded))
                activity.viewModel.updateWatermarkState()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "RemoveWaterMarkBottomSheet"
        const val KEY_WATCHED_AD = "watched_ad"
    }
}
