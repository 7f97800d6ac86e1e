package app.pager

/** Compose's PagerState, under the name the home banner pager uses. */
typealias LazyScopeState = androidx.compose.foundation.pager.PagerState
