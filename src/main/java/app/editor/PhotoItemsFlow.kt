/*
 * Reads the service list from RemoteConfig on each call, keeps matching services in their original
 * order, and gives the collector one list.
 */
package app.editor

import app.billing.RemoteConfig
import kotlinx.coroutines.flow.FlowCollector
import app.model2.MediaType
import app.model2.SnapService

/**
 * Emits the photo services that are flagged as editor tools.
 */
class PhotoItemsFlow {
    suspend operator fun invoke(flowCollector: FlowCollector<List<SnapService>>) {
        val arrayList: ArrayList<SnapService> = ArrayList<SnapService>()
        for (it in RemoteConfig.getServices()) {
            if (it.mediaType == MediaType.PHOTO && it.isEditorTools) {
                arrayList.add(it)
            }
        }
        // Emits once per call, even when nothing matches, so collectors then get an empty list.
        flowCollector.emit(arrayList)
    }
}
