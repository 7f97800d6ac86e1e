package resources

import android.annotation.SuppressLint
import android.content.Context

/** Resource look-ups by name. */
object ProcessSuspendBlock {
    /** The app string whose resource name is [idName], or null when the name is null or no such string exists. */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getStringByIdName(context: Context, idName: String?): String? {
        if (idName.isNullOrEmpty()) return null
        val id = context.resources.getIdentifier(idName, "string", context.packageName)
        return if (id != 0) context.getString(id) else null
    }
}
