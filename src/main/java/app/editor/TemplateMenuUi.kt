package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Shows the editor's template categories state on the templates tab's menu: the shimmer while
 * they load, the retry view when they failed, the categories with their templates once loaded.
 */
fun MainEditorActivity.updateMenuTemplateListUi(state: TemplateListUiState) {
    val menu = binding.menuView.menuTemplate
    menu.binding.loadingView.setLoadingState(state is TemplateListLoading, state is TemplateListError)
    if (state is TemplateListLoaded) menu.setTemplateCategories(state.categories)
}
