/*
 * Turns the services list into one Epoxy row per service, keyed by its service string. Each row's
 * badge and highlight states come from the two limit flags and selectedService, and a tap on a row
 * hands that service to callbacks. Every field write on the model is preceded by onMutation().
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import com.airbnb.epoxy.EpoxyController
import app.model2.SnapService

class ServicesEpoxyController : EpoxyController() {
    var services: List<SnapService> by ExpressionViewModel(this, 0)
    var callbacks: Callbacks? by ExpressionViewModel(this, 1, false)
    var isRemoveTextReachLimit: Boolean by ExpressionViewModel(this, 2)
    var isRemoveWireReachLimit: Boolean by ExpressionViewModel(this, 3)
    var selectedService: String? by ExpressionViewModel(this, 4, false)

    /**
     * Only the two remove services can be highlighted. With selectedService "remove_text", the
     * "remove_text" row is highlighted, but a selected service with any other name highlights
     * nothing, not even its own row.
     */
    private fun shouldHighlightService(service: String): Boolean {
        return selectedService == service && (service == "remove_text" || service == "remove_wire")
    }

    /**
     * Each limit flag badges only its own service. With only isRemoveWireReachLimit true,
     * "remove_wire" gets the badge and "remove_text" does not.
     */
    private fun shouldShowLimitBadge(service: String): Boolean {
        return (this.isRemoveTextReachLimit && service == "remove_text") || (this.isRemoveWireReachLimit && service == "remove_wire")
    }

    public override fun buildModels() {
        for (snapService in services) {
            val model = ServiceItemModel()
                .apply {
                    id(snapService.service)
                    assignedFields.set(0)
                    onMutation()
                    service = snapService
                    val shouldShowLimitBadge = shouldShowLimitBadge(snapService.service)
                    onMutation()
                    showLimitBadge = shouldShowLimitBadge
                    val shouldHighlightService = shouldHighlightService(snapService.service)
                    onMutation()
                    highlighted = shouldHighlightService
                    val onServiceClicked = View.OnClickListener {
                        // callbacks is read when the tap happens, so a listener set after the
                        // build still receives it; with none set, the tap is ignored.
                        this@ServicesEpoxyController.callbacks?.onServiceSelected(snapService)
                    }
                    onMutation()
                    clickListener = onServiceClicked
                }
            add(model)
        }
    }
}
