package android.support.v4.media.session

import android.content.Context
import android.util.TypedValue
import app.AnalyticsEvent
import androidx.core.os.bundleOf

/** Display-unit helper under its shrunk name: [z] converts dp to pixels. */
object a_2 {
    @JvmStatic
    fun z(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The analytics event of a subscribe click on the limited-deal offer for [productId]. */
    @JvmStatic
    fun V(productId: String?): AnalyticsEvent =
        AnalyticsEvent("LIMITED_DEAL_SCREEN_CLICK_SUBSCRIBE", bundleOf("product_id" to productId))
}
