package androidx.recyclerview.widget

import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.customview.syncTabWithScroll

/**
 * A list scroll listener picked by [kind]; kind 1 is [TemplateMenuView]: when the list comes to
 * rest after a tab-driven scroll the menu takes scrolling back, and every user scroll moves the
 * category tab along.
 */
class u_2(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> {
                val view = target as TemplateMenuView
                if (newState == RecyclerView.SCROLL_STATE_IDLE && view.scrolling) {
                    view.scrolling = false
                    syncTabWithScroll(view)
                }
            }
            else -> error("Unknown scroll listener kind $kind")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> syncTabWithScroll(target as TemplateMenuView)
            else -> error("Unknown scroll listener kind $kind")
        }
    }
}
