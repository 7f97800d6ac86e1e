package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Context helpers of androidx.core. */
object ContextHelper {
    /** ContextCompat.getColor: the colour of resource [id]. */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
