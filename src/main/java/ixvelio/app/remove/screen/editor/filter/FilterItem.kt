package ixvelio.app.remove.screen.editor.filter

import androidx.annotation.StringRes

/**
 * One filter of the editor's filter menu (EditorFilterMenuEpoxyController): [property] names the
 * filter (its preview file is named after it, and it keys the list's models), [titleRes] its
 * title, and [settings] what its setting icon opens, null for a filter without settings.
 */
data class FilterItem(
    val property: String,
    @StringRes val titleRes: Int,
    val settings: Any? = null,
)
