/*
 * On each call, emits one list to the given collector: the remote-config plans that are photo-type
 * and portrait.
 */
package app.editor

import kotlinx.coroutines.flow.FlowCollector
import app.model2.MediaType
import app.billing.RemoteConfig

class ToolSupplier {
    suspend fun supply(collector: FlowCollector<Any?>) {
        val plans = RemoteConfig.getPlans()
        val portraitTools = ArrayList<Any?>()
        for (item in plans) {
            // Both conditions must hold, so portrait videos and non-portrait photos are left out,
            // and an empty list is still emitted.
            if (item.mediaType == MediaType.PHOTO && item.isPortrait) {
                portraitTools.add(item)
            }
        }
        collector.emit(portraitTools)
    }
}
