package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

/**
 * What the template menu reports to its screen. Its loading view only asks to retry loading the
 * templates (the one required member); the menu's other events are optional.
 */
fun interface TemplateMenuListener {
    /** The template list failed to load and the user tapped retry. */
    fun onRetryLoadTemplates()

    /** The loading view's retry button was clicked: the templates are loaded again. */
    fun onClicked() = onRetryLoadTemplates()

    fun onRevertClicked(view: TemplateMenuView) {}

    fun onBackClicked(view: TemplateMenuView) {}

    fun onRetryClicked(view: TemplateMenuView) {}

    fun onModelClicked(view: TemplateMenuView, item: TemplateItem) {}

    fun onCategoryClicked(view: TemplateMenuView) {}
}
