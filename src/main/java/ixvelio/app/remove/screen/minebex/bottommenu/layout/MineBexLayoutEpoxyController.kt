/*
 * Builds one template thumbnail model per template, keyed by the template's id and marked selected
 * when it equals selectedTemplate. Every property is a TemplateEpoxyProperty, so assigning any of
 * them schedules a rebuild. A tap goes to the activity's view model rather than changing
 * selectedTemplate here, so the highlight moves only when selectedTemplate is set from outside.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.view.View
import com.airbnb.epoxy.EpoxyController
import minebex.MineBexMenuListener
import ixvelio.app.remove.melvovan.data.template.Template

class MineBexLayoutEpoxyController : EpoxyController() {
    var templates: List<Template> by TemplateEpoxyProperty(this, emptyList())
    var selectedTemplate: Template? by TemplateEpoxyProperty(this, null)
    var direction: ShapeDirection by TemplateEpoxyProperty(this, ShapeDirection.SQUARE)
    var callbacks: Callbacks? by TemplateEpoxyProperty(this, null)

    override fun buildModels() {
        templates.forEach { template ->
            add(
                TemplateItemModel_()
                    .id(template.id)
                    .template(template)
                    .direction(direction)
                    .itemSelected(template == selectedTemplate)
                    .clickListener(View.OnClickListener { onTemplateClicked(template) })
            )
        }
    }

    private fun onTemplateClicked(template: Template) {
        // callbacks must be a LayoutCallbacks and the menu view's listener a MineBexMenuListener,
        // or the cast throws; a null at any step drops the tap.
        val menuListener = (callbacks as LayoutCallbacks?)?.menuView?.callbacks ?: return
        (menuListener as MineBexMenuListener).activity.viewModel.selectTemplate(template)
    }

}
