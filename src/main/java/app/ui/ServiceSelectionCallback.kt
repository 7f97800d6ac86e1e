/*
 * Passes a chosen SnapService's name to onService, then calls onDone, always in that order.
 */
package app.ui

import app.model2.SnapService

class ServiceSelectionCallback(
    val onService: (String) -> Unit,
    val onDone: () -> Unit,
    val kind: Int
) : (SnapService) -> Unit {

    override fun invoke(item: SnapService) {

        val service = item.service

        onService(service)

        onDone()
    }
}
