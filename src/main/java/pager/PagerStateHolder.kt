package pager

/** Compose foundation's PagerState, under the name the banner carousel holds it by. */
typealias PagerStateHolder = androidx.compose.foundation.pager.PagerState
