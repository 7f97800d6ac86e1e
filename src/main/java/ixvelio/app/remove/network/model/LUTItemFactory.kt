package ixvelio.app.remove.network.model

/** Builds the non-filter entries of a LUT list. */
object LUTItemFactory {

    const val DIVIDER_PREFIX = "divider_"

    /** The separator placed after the filters of [category]. */
    @JvmStatic
    fun createDividerItem(category: String): LUTItem =
        LUTItem(DIVIDER_PREFIX + category, category, "", "", false, "")
}
