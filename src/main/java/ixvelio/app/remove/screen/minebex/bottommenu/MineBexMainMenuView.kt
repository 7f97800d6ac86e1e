/*
 * Builds the collage main menu as a vertical LinearLayout. It inflates its layout into itself,
 * gathers the tool views into MineBexMainMenuBinding, and fills the tab strip with one title per
 * MainMenuTab entry. Tab selection goes to a TypedHolder that receives the same entry list, so tab
 * positions line up with entries. The getters hand the inner menus to the activity so it can
 * attach its listeners.
 */
package ixvelio.app.remove.screen.minebex.bottommenu

import Oe.MainMenuTab
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import g6.MineBexMainMenuBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView
import app.editor.databinding.TypedHolder

class MineBexMainMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    val binding: MineBexMainMenuBinding

    init {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById lookups below succeed.
        inflate(context, R.layout.view_photo_collage_main_menu, this)

        // Argument order must match the binding constructor's parameters; a missing id fails at
        // once with the view's resource name.
        binding = MineBexMainMenuBinding(
            this,
            requireChild<AdjustMenuView>(R.id.rvAdjustMenu),
            requireChild<BackgroundMenuView>(R.id.rvBackgroundMenu),
            requireChild<BorderMenuView>(R.id.rvBorderMenu),
            requireChild<EditorTabLayout>(R.id.stabTool),
            requireChild<LutFilterMenuView>(R.id.rvFilter),
            requireChild<LayoutMenuView>(R.id.rvLayoutMenu),
        )

        orientation = VERTICAL

        // Titles follow MainMenuTab.entries order, the same list handed to the selection callback,
        // so tab index N means entry N.
        val list = MainMenuTab.entries.map { context.getString(it.titleRes) }
        binding.stabTool.setTabs(list)

        setupEventsHandling()
    }

    private fun setupEventsHandling() {
        binding.stabTool.setOnTabSelectedCallback(TypedHolder(20, MainMenuTab.entries, this))
    }

    // Fails the same way generated view bindings do when the layout lacks a view.
    private fun <T : View> requireChild(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Each getter returns the view captured in init; the activity calls these to attach its menu
     * listeners.
     */
    fun getBorderMenu(): BorderMenuView = binding.borderMenu
    fun getBackgroundMenu(): BackgroundMenuView = binding.backgroundMenu
    fun getAdjustMenu(): AdjustMenuView = binding.adjustMenu
    fun getFilterMenu(): LutFilterMenuView = binding.filterMenu
    fun getLayoutMenu(): LayoutMenuView = binding.layoutMenu
}
