package app.pager

import androidx.compose.foundation.pager.PagerState

/** PagerState.animateScrollToPage(page), the scroll the banner loops import by this name. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun PagerState.animateScrollToPage(page: Int) = animateScrollToPage(page, 0f)

/** PagerState.scrollToPage(page), the jump the banner loops import by this name. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun PagerState.scrollToPage(page: Int) = scrollToPage(page, 0f)
