/*
 * Builds the ratio picker list, adding one model per Ratio with a stable id, a selected flag and a
 * click listener. A click forwards the ratio to the callbacks, logs it, then stores it as
 * selectedRatio. All three properties are backed by RatioControllerProperty delegates.
 */
package ixvelio.app.remove.screen.removebg.crop

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyController

class RatioEpoxyController : EpoxyController() {

    var ratios: List<Ratio> by RatioControllerProperty(this)
    var selectedRatio: Ratio? by RatioControllerProperty(this, 1)
    var callbacks: Callbacks? by RatioControllerProperty(this, 2)

    override fun buildModels() {
        ratios.forEach { ratio ->
            RatioItemViewModel_().apply {
                // Ids are derived from the ratio itself; for example, Custom(16, 9) gives "16-9".
                id(
                    when (ratio) {
                        Ratio.Free -> "free"
                        Ratio.Original -> "original"
                        is Ratio.Custom -> "${ratio.width}-${ratio.height}"
                    }
                )
                ratio(ratio)
                // Selection is decided by equality with selectedRatio, so null marks no item
                // selected.
                itemSelected(selectedRatio == ratio)
                clickListener(View.OnClickListener { onRatioClick(ratio) })
            }.let(::add)
        }
    }


    interface Callbacks {
        fun onRatioClick(ratio: Ratio)
    }


    private fun onRatioClick(ratio: Ratio) {
        // Without callbacks nothing is forwarded or logged, but the selection below still changes.
        callbacks?.let {
            it.onRatioClick(ratio)
            fun getRatio(): String {
                return when (ratio) {
                    is Ratio.Custom -> "${ratio.width}:${ratio.height}"
                    Ratio.Free -> "free"
                    Ratio.Original -> "org"
                }
            }
            Bundle().apply {
                putString("ratio", getRatio())
                AnalyticsHolder.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_RATIO", this)
            }
        }
        selectedRatio = ratio
    }
}
