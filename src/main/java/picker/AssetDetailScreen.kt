package picker

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import app.media.gallery.SnapAsset
import app.ui.ReauthAndSyncContinuation

/**
 * One gallery asset shown large ("detail?id="): a pager over the picker's assets starting at the
 * asset whose id the route names, under a bar (PickerScreenContent2) whose back button runs
 * [onBackClick]; the button below the pager (ReauthAndSyncContinuation kind 1) closes the page and
 * picks the asset shown ([onConfirm]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AssetDetailScreen(
    assets: LazyPagingItems<SnapAsset>,
    viewModel: PickerViewModel,
    onBackClick: () -> Unit,
    onConfirm: (SnapAsset) -> Unit,
    navBackStackEntry: NavBackStackEntry,
) {
    val id = navBackStackEntry.arguments?.getLong("id")
    val start = (0 until assets.itemCount).firstOrNull { assets.peek(it)?.id == id } ?: 0
    val pagerState = rememberPagerState(start) { assets.itemCount }
    val selectedState = remember { mutableStateOf<Any?>(null) }
    val onBack = object : dc.a_2 {
        override fun invoke(): Any? = onBackClick()
    }
    Scaffold(
        topBar = { PickerScreenContent2(pagerState, assets, selectedState, onBack, 0).invoke(currentComposer, 0) },
        content = { padding -> ReauthAndSyncContinuation(pagerState, assets, onBackClick, onConfirm, 1).invoke(padding, currentComposer, 0) },
    )
}
