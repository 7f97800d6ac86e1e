package menu

import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView

// Jumps the filter list to [index] with scroll tracking switched off for 100 ms.
internal suspend fun LutFilterMenuView.pointAt(index: Int) {
    scrollTrackingEnabled = false
    (binding.list as EpoxyRecyclerView).scrollToPosition(index)
    delay(100L)
    // If the coroutine is cancelled during the delay, tracking stays off.
    scrollTrackingEnabled = true
}
