package menu

import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * Tab selection of a tab bar, picked by [kind]; kind 9 is [TemplateMenuView]: picking a category
 * scrolls the template list to that category's first template. A tab the menu selected itself to
 * follow the list (already its selected index) scrolls nothing. Kinds 11 (edit mask) and 1 (cut-out
 * editor) switch the mask brush between erasing (first tab) and restoring; kind 2 is the
 * remove-object screen's [BottomToolsView].
 */
class TabLayoutSelectListener(private val target: Any, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            9 -> {
                val view = target as TemplateMenuView
                val index = tab.position
                if (index == view.selectedTabIndex) return
                view.selectedTabIndex = index
                val position = view.categoryPositions[index] ?: return
                view.scrolling = true
                view.scrollTarget = position
                view.layoutManager.scrollToPositionWithOffset(position, 0)
            }
            // The mask editors: the first tab erases, the second restores.
            11 -> {
                val activity = target as EditMaskActivity
                activity.binding.editorView.applyMode(
                    if (tab.position == 0) RemoveBackgroundEditorView.MODE_ERASE else RemoveBackgroundEditorView.MODE_RESTORE
                )
            }
            // The remove-object screen's tool switcher: the tab's tool becomes the selected one.
            2 -> (target as BottomToolsView).onToolTabSelected(tab.position)
            1 -> {
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                activity.binding.removeView.applyMode(
                    if (tab.position == 0) RemoveBackgroundEditorView.MODE_ERASE else RemoveBackgroundEditorView.MODE_RESTORE
                )
            }
            else -> error("Unknown tab listener kind $kind")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
