package app.templates

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** Checks on template categories. */
object TemplateCategories {
    /** A category badged "pro" holds premium templates only. */
    @JvmStatic
    fun isPremiumCategory(category: MelvoVanHomeTemplateCategory): Boolean =
        category.badge.equals("pro", ignoreCase = true)
}
