package localization

import android.content.Context
import resources.ProcessSuspendBlock

/** Localised titles given by string-resource name (e.g. a template's "title_resource_id"). */
object TitleResolver {
    /** The app string named [titleIdName], or null when there is none. */
    @JvmStatic
    fun resolveTitleName(context: Context, titleIdName: String?): String? =
        ProcessSuspendBlock.getStringByIdName(context, titleIdName)

    /** Same as [resolveTitleName]. */
    @JvmStatic
    fun resolve(context: Context, titleIdName: String?): String? = resolveTitleName(context, titleIdName)
}
