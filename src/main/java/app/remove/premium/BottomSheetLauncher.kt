/*
 * Turns two watermark actions into one one-argument function, chosen by kind: opening the
 * watermark bottom sheet, or showing and hiding the view with id 2131363459.
 */
package app.remove.premium

import android.view.View
import app.collage.CollageFilterFunction
import app.watermark.OnDialogDismissListener
import app.watermark.WaterMarkBottomSheet

class BottomSheetLauncher(
    private val activity: BaseActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    fun showRemoveWatermarkSheet(addWaterMarkIcon: View) {
        val supportFragmentManager = activity.supportFragmentManager
        val callback = CollageFilterFunction(9)
        val bottomSheet = WaterMarkBottomSheet()
        // The listener is tied to the activity's lifecycle and replaces any earlier listener with
        // the same key, so showing the sheet again does not stack callbacks.
        supportFragmentManager.setFragmentResultListener(
            "RemoveWaterMarkBottomSheet", activity, OnDialogDismissListener(0, callback)
        )
        bottomSheet.show(supportFragmentManager, null)
    }

    private fun updateWatermarkVisibility(enabled: Boolean) {
        activity.findViewById<View?>(2131363459)
            ?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun invoke(p1: Any?) {
        // Kind 0 expects a View and any other kind expects a Boolean; an argument of the wrong
        // type throws ClassCastException.
        when (kind) {
            0 -> {
                showRemoveWatermarkSheet(p1 as View)
            }
            else -> {
                updateWatermarkVisibility(p1 as Boolean)
            }
        }
    }
}
