package pages

/** Paging's LazyPagingItems (the items a pager shows page by page), under the name some pager bodies cast them to. */
typealias PageSource = androidx.paging.compose.LazyPagingItems<*>
