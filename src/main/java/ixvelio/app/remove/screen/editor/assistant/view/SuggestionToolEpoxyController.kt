/*
 * Turns the tool groups into list models: one selectable item per group, followed by two loading
 * placeholders while loading. Every property is a rebuild delegate, so any assignment schedules a
 * fresh buildModels.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.view.View
import com.airbnb.epoxy.EpoxyController
import model.AssistantTool
import model.ToolGroup

class SuggestionToolEpoxyController : EpoxyController() {

    var toolGroups: List<ToolGroup> by rebuildProperty(emptyList())
    var isLoading: Boolean by rebuildProperty(false)
    var selectedItem: ToolGroup? by rebuildProperty(null)

    var callbacks: Callbacks? by rebuildProperty(null)

    private fun ToolGroup.displayId(): String {
        // Labels are joined with the default comma separator. For example, tools labelled a and b
        // in group X give the id "a, b-X". Groups that share both labels and name get the same id.
        return "${tools.joinToString { it.label }}-$name"
    }

    override fun buildModels() {
        val suggestions = toolGroups
        suggestions.forEach { group ->
            SuggestionToolItemViewModel().apply {
                id(group.displayId())
                toolGroup(group)
                itemSelected(selectedItem == group)
                // The listener reads callbacks when the click happens, so it always uses the
                // current value.
                clickListener(View.OnClickListener { callbacks?.onToolGroupClick(group) })
            }.also { add(it) }
        }
        if (isLoading) {
            LoadingViewModel().id("loading1").addTo(this)
            LoadingViewModel().id("loading2").addTo(this)
        }
    }

    interface Callbacks {
        fun onToolGroupClick(toolGroup: ToolGroup)
    }

    companion object {
        /** The part one tool gives to its group's id: the tool's label. */
        @JvmStatic
        fun itemKey(tool: AssistantTool): String = tool.label
    }
}
