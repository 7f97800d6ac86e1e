package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

/** View elevation lookups that work on every API level. */
object ViewElevation {
    @JvmStatic
    fun elevationOf(view: View): Float = ViewCompat.getElevation(view)
}
