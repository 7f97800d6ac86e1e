/*
 * Runs one of two callbacks chosen by kind. Kind 0 takes a clicked view, registers a result
 * listener on the fragment's child fragment manager under the key "RemoveWaterMarkBottomSheet",
 * then shows a WaterMarkBottomSheet there. Any other kind takes a Boolean and shows or hides the
 * view that ImageLoader.findView returns.
 */
package app.preferences

import android.view.View
import androidx.fragment.app.Fragment
import app.collage.CollageFilterFunction
import app.rating.FragmentResultListener
import app.rating.WaterMarkBottomSheet
import app.util.ImageLoader

class BottomSheetHandler(private val fragment: Fragment, private val kind: Int) : Function1<Any, Unit> {

    override fun invoke(v: Any) {
        when (this.kind) {
            // Click handler: opens the watermark sheet and listens for its result
            0 -> {
                val registerClick = v as View
                val supportFragmentManager = this.fragment.childFragmentManager
                val lifecycleOwner = this.fragment.viewLifecycleOwner
                val onUpgradeSubscriptionResult = CollageFilterFunction(9)
                // The listener is registered before the sheet is shown so it can receive the
                // sheet's result. Because it is bound to the view lifecycle owner, it is removed
                // once that lifecycle is destroyed.
                supportFragmentManager.setFragmentResultListener("RemoveWaterMarkBottomSheet", lifecycleOwner, FragmentResultListener(0, onUpgradeSubscriptionResult))
                WaterMarkBottomSheet().show(supportFragmentManager, null)
            }

            // Visibility toggle driven by a boolean
            else -> {
                val isProVersion = v as Boolean
                var removeWaterMark = ImageLoader.findView(fragment)
                // True gives VISIBLE and false gives GONE, so the hidden view takes no layout
                // space. If findView returns null, nothing changes.
                removeWaterMark?.visibility = if (isProVersion) View.VISIBLE else View.GONE
            }
        }
    }
}
