package collections

/** The last element of [list], or null when it is empty. */
fun lastOrNullOf(list: List<*>): Any? = list.lastOrNull()
