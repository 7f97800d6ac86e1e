package J3

import androidx.paging.compose.LazyPagingItems

/** Paging's LazyPagingItems (a pager's or list's paged items), under its shrunk name. */
typealias b_2 = LazyPagingItems<*>

/** LazyPagingItems.get(index): the item at [index] (null while it is a placeholder); asks for its page to load. */
fun LazyPagingItems<*>.c(index: Int): Any? = get(index)

/** LazyPagingItems.itemCount. */
fun LazyPagingItems<*>.d(): Int = itemCount
