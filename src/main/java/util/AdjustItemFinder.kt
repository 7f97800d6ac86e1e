package util

import model.AdjustmentItem

/** Looks adjustment items up by id in the list a menu currently shows. */
object AdjustItemFinder {
    @JvmStatic
    fun <T : AdjustmentItem> find(id: String, items: List<T>): T? = items.firstOrNull { it.id == id }
}
