package home

import app.model2.SnapService

/** Orders services by their category (in the category's declared order), so the sheet groups them. */
class ServiceComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        (first as SnapService).category.ordinal.compareTo((second as SnapService).category.ordinal)
}
