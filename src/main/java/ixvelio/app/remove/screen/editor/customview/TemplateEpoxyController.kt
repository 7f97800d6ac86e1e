/*
 * Builds one Epoxy row per template item. Items in the "template_white" section get a
 * TemplateMenuWhiteItemModel and all others get a SkyWizardViewModel. Both kinds receive the same
 * data: the template, the current pro flag, a tap listener that reports the item and its list
 * index through the inherited callback, and whether the template's id matches that of
 * selectedItem. Changing isProUser, directly or through setProUser, requests a rebuild so every
 * row picks up the new flag.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

class TemplateEpoxyController : BaseListEpoxyController<TemplateItem>() {

    /** Whether the user is premium; pro templates show no badge then. Setting it rebuilds the models. */
    @set:JvmName("updateProUser")
    var isProUser: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * This separate function can exist because the property's own setter is renamed to
     * updateProUser, which keeps the two from clashing as JVM methods with the same signature.
     */
    fun setProUser(proUser: Boolean) {
        isProUser = proUser
    }

    public override fun buildModels() {
        items.forEachIndexed { index, item ->
            val template: Template = item.template
            // The section is compared exactly; any other value, including null, falls to the else
            // branch.
            if (item.categorySection == "template_white") {
                val model = TemplateMenuWhiteItemModel()
                    .apply {
                        id(template.id)
                        assignedFields.set(0)
                        notifyMutation()
                        this.template = template
                        val proUser = this@TemplateEpoxyController.isProUser
                        notifyMutation()
                        this.proUser = proUser
                        val callback = View.OnClickListener {
                            // The index is captured at build time, so it matches the item's
                            // position in items as of this build.
                            this@TemplateEpoxyController.callback?.invoke(item, index)
                        }
                        notifyMutation()
                        clickListener = callback
                        // selectedItem is read during the build, so a changed selection shows on
                        // the rows only after the next model build.
                        val itemSelectorTemplateId = this@TemplateEpoxyController.selectedItem?.template?.id
                        val itemSelected = template.id == itemSelectorTemplateId
                        notifyMutation()
                        this.itemSelected = itemSelected
                    }
                add(model)
            } else {
                // Apart from the model type, this branch fills exactly the same fields as the
                // white branch, so the two branches stay in step only if both are changed
                // together.
                val model = SkyWizardViewModel()
                    .apply {
                        id(template.id)
                        assignedFields.set(0)
                        notifyMutation()
                        this.template = template
                        val proUser = this@TemplateEpoxyController.isProUser
                        notifyMutation()
                        this.proUser = proUser
                        val callback = View.OnClickListener {
                            this@TemplateEpoxyController.callback?.invoke(item, index)
                        }
                        notifyMutation()
                        clickListener = callback
                        val itemSelectorTemplateId = this@TemplateEpoxyController.selectedItem?.template?.id
                        val itemSelected = template.id == itemSelectorTemplateId
                        notifyMutation()
                        this.itemSelected = itemSelected
                    }
                add(model)
            }
        }
    }
}
