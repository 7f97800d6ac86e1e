package pager

/** Compose foundation's PagerState, under the name the login pager's tabs use. */
typealias PageState = androidx.compose.foundation.pager.PagerState
