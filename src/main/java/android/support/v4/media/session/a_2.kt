package android.support.v4.media.session

import android.content.Context
import android.util.TypedValue

/** Display-unit helper under its shrunk name: [z] converts dp to pixels. */
object a_2 {
    @JvmStatic
    fun z(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
