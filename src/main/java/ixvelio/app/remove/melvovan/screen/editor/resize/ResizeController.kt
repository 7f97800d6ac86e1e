package ixvelio.app.remove.melvovan.screen.editor.resize

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.templateListItemModel
import kotlin.properties.Delegates

/**
 * The resize choices: one cell per template of [items] (its aspect ratio is what gets chosen), the
 * [selectedTemplate] marked. Tapping a cell hands its template to [callback].
 */
class ResizeController : EpoxyController() {
    var items: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedTemplate: Template? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var callback: ((Template) -> Unit)? = null

    override fun buildModels() {
        items.forEach { template ->
            templateListItemModel {
                id(template.id + (template == selectedTemplate))
                item(template)
                gridCol(if (template == selectedTemplate) "selected" else "")
                clickListener { view ->
                    view.isSelected = true
                    callback?.invoke(template)
                }
            }
        }
    }
}
