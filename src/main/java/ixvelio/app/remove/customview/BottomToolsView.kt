/*
 * Builds a fixed tab strip with one custom tab per EditorUiState entry, added in entry order so
 * that a tool's ordinal is also its tab position. Selection flows from a tab click through
 * TabLayoutSelectListener to onToolTabSelected, which maps the position back to the tool, stores
 * it and tells the registered listener; selectTool goes the other way, from tool to tab.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import colors.ContextColors
import com.facebook.appevents.o_2
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import menu.TabLayoutSelectListener
import widgets.EditorPanelState
import widgets.EditorUiState

class BottomToolsView( context: Context, attrs: AttributeSet? ) : TabLayout(context, attrs) {

    /**
     * Starts as MANUAL; init selects its tab before any listener is attached.
     */
    private var selectedTool: EditorUiState = EditorUiState.MANUAL
    private var toolSelectedListener: EditorPanelState? = null

    init {
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_FILL

        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH)
        setSelectedTabIndicator(R.drawable.img_indicator)
        tabRippleColor = null
        setSelectedTabIndicatorColor(ContextColors.getColor(context, 2131099691))

        for (tool in EditorUiState.entries) {
            val tabItem = newTab()
            val inflated = LayoutInflater.from(context).inflate(R.layout.item_tool, null, false)
            // Each of the three views must exist in item_tool, else a NullPointerException names
            // the missing id.
            val imgIcon = o_2.y(R.id.imgIcon, inflated) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.imgIcon))
            val imgStatus = o_2.y(R.id.imgStatus, inflated) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.imgStatus))
            val txtLabel = o_2.y(R.id.txtLabel, inflated) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.txtLabel))
            val boundView = inflated as ConstraintLayout
            txtLabel.setText(tool.title)
            imgIcon.setImageResource(tool.label)
            // The status icon shows only for tools whose newTab flag is set.
            imgStatus.visibility = if (tool.newTab) View.VISIBLE else View.GONE
            tabItem.setCustomView(boundView)
            addTab(tabItem)
        }

        // Works only because tabs were added in entries order, so ordinal equals tab index.
        val selectedTabItem = getTabAt(selectedTool.ordinal)
        selectedTabItem?.select()

        // Added after the initial select, so that first selection never reaches the tool listener.
        addOnTabSelectedListener(TabLayoutSelectListener(this, 2))
    }

    fun selectTool(tool: EditorUiState) {
        val tabItem = getTabAt(tool.ordinal)
        tabItem?.select()
    }

    /** The switcher's selection under the name the remove-object screen uses. */
    fun setSelectedTool(tool: EditorUiState) {
        selectTool(tool)
    }

    fun setOnToolSelectedListener(listener: EditorPanelState?) {
        // Only stored here; the tab listener (TabLayoutSelectListener kind 2) calls it through
        // onToolTabSelected.
        toolSelectedListener = listener
    }

    /** The tab at [position] was selected: its tool becomes the selected one and the listener hears of it. */
    fun onToolTabSelected(position: Int) {
        // Position indexes entries directly: position 0 gives the first entry; an out-of-range
        // position throws IndexOutOfBoundsException.
        val tool = EditorUiState.entries[position]
        selectedTool = tool
        toolSelectedListener?.onToolSelected(tool)
    }
}
