/*
 * Builds the Epoxy model for a template tile. Each setter records a named prop or callback on the
 * SimpleViewModel base and returns the model, so calls can be chained. bind hands the recorded
 * values to the view, then calls useProps so the view shows them.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.melvovan.data.template.Template

/** Epoxy model of [TemplateItemView], as the processor would generate it. */
class TemplateItemModel_ : SimpleViewModel<TemplateItemView>(::TemplateItemView) {
    fun id(id: String?): TemplateItemModel_ = apply { super.id(id) }

    fun template(template: Template): TemplateItemModel_ = apply { prop("template", template) { it.template = template } }

    fun direction(direction: ShapeDirection): TemplateItemModel_ =
        apply { prop("direction", direction) { it.direction = direction } }

    fun itemSelected(selected: Boolean): TemplateItemModel_ =
        apply { prop("itemSelected", selected) { it.itemSelected = selected } }

    fun clickListener(listener: View.OnClickListener?): TemplateItemModel_ = apply {
        callback("clickListener", listener) { view ->
            view.clickListener = listener
            // The listener is kept in the view's field and also attached as its click listener, so
            // taps reach it.
            view.setOnClickListener(listener)
        }
    }

    /** After the props are set, the view shows them (the view's `@AfterPropsSet`). */
    override fun bind(view: TemplateItemView) {
        super.bind(view)
        view.useProps()
    }
}
