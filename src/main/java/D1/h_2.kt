package D1

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** AndroidX's ContextCompat under its shrunk name, with the member the app calls. */
object h_2 {
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
