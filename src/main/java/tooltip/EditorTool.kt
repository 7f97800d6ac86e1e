package tooltip

import ixvelio.app.remove.R

/**
 * The two tool sets of the remove-object screen's switcher: manual brush/lasso and auto AI. Each
 * has its tab's [title] (string resource) and icon [label] (drawable resource); [newTab] marks the
 * tab with the "new" badge.
 */
enum class EditorTool(val title: Int, val label: Int, val newTab: Boolean) {
    MANUAL(R.string.tool_switcher_manual, R.drawable.ic_tool_manual, false),
    AUTO(R.string.tool_switcher_auto_ai, R.drawable.ic_tool_auto_ai, true),
}
