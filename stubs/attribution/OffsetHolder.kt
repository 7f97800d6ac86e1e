// Stands in for the Facebook SDK's AttributionIdentifiers.getAttributionIdentifiers (under the name the code uses); not served by any registry.
package attribution

import android.content.Context
import com.facebook.internal.AttributionIdentifiers

/** Reads the install attribution ids for a context. */
object OffsetHolder {
    /** No Facebook app answers on this device, so the ids are empty. */
    @JvmStatic
    fun fromContext(context: Context): AttributionIdentifiers? = AttributionIdentifiers()
}
