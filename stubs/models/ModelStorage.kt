// Stands in for the Facebook SDK's ml Utils.getMlDir (under the name the code uses); not served by any registry.
package models

import com.facebook.p_2
import java.io.File

/** Where the SDK keeps downloaded models. */
object ModelStorage {
    /** files/facebook_ml, created on demand; null when it cannot be created. */
    @JvmStatic
    fun getModelDirectory(): File? {
        val dir = File(p_2.a().filesDir, "facebook_ml")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }
}
