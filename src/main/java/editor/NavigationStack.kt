package editor

import ixvelio.app.remove.R

/**
 * The tabs of the main editor's quick-access bar, in bar order. The order is fixed: positions in
 * the tab layout and the analytics tab names follow the ordinal (assistant, tools, portrait,
 * filters, template, adjust, ai_effect, stickers, text), and TOOLS at position 1 is the tab the
 * editor opens on.
 */
enum class NavigationStack(val titleRes: Int, val iconRes: Int) {
    ASSISTANT(R.string.editor_tab_assistant, R.drawable.ic_editor_tab_assistant),
    TOOLS(R.string.editor_tab_tools, R.drawable.ic_editor_tab_tools),
    PORTRAIT(R.string.editor_tab_portrait, R.drawable.ic_editor_tab_portrait),
    FILTERS(R.string.editor_tab_filters, R.drawable.ic_editor_tab_filters),
    TEMPLATES(R.string.editor_tab_templates, R.drawable.ic_editor_tab_templates),
    ADJUST(R.string.editor_tab_adjust, R.drawable.ic_editor_tab_adjust),
    AI_EFFECT(R.string.editor_tab_ai_effect, R.drawable.ic_editor_tab_ai_effect),
    STICKERS(R.string.editor_tab_stickers, R.drawable.ic_editor_tab_stickers),
    TEXT(R.string.editor_tab_text, R.drawable.ic_editor_tab_text),
}
