package categories

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** How a template category lays out its templates. */
object CategoryLayouts {
    /** A category whose grid has one column lists its templates one per row. */
    @JvmStatic
    fun isSingleColumn(category: MelvoVanHomeTemplateCategory): Boolean = category.col == 1f
}
