package home

import app.model2.SnapService

/** A tap on a service card ([kind] 0) or grid cell (kind 1): hands the service to [onClick]. */
class ServiceClick(
    private val onClick: (Any?) -> Any?,
    private val service: SnapService,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(service)
    }

    override fun toString(): String = "ServiceClick(${service.service}, kind=$kind)"
}
