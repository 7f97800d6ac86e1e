package paging

/** Compose's PagerState, under the name some pager bodies cast their state to. */
typealias LazyScopeState = androidx.compose.foundation.pager.PagerState
