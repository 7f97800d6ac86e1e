// Stands in for the Facebook SDK's view property readers (facebook-core); not served by any registry.
package pathmatch

import android.view.View
import android.widget.TextView

/** The text and hint a view shows; "" for a view that shows none. */
object ViewPropertyReader {
    @JvmStatic
    fun text(view: View): String = (view as? TextView)?.text?.toString() ?: ""

    @JvmStatic
    fun hint(view: View): String = (view as? TextView)?.hint?.toString() ?: ""
}
