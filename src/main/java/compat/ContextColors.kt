package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour lookups that work on every API level. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
