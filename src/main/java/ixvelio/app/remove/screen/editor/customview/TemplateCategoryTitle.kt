package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/**
 * The category's tab title: the app string named by its title_resource_id when the app has one,
 * otherwise the title the server sent, otherwise its id.
 */
val MelvoVanHomeTemplateCategory.titleName: String
    get() {
        val app = IxveLioApplication.instance
        val resId = titleIdName?.let { app.resources.getIdentifier(it, "string", app.packageName) } ?: 0
        return if (resId != 0) app.getString(resId) else title ?: id
    }
