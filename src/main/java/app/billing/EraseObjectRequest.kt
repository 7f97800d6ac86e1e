/*
 * Sends one erase call to the repository's api, mapping each field of the prepared
 * EraseObjectModel onto a named request part, with invokeSd passed as plan.
 */
package app.billing

import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.EraseObjectModel

class EraseObjectRequest(
    private val repository: ObjectRepository,
    private val model: EraseObjectModel
) {
    /**
     * The api call runs as the block given to L_2.j0, and the pipeline matches the result as a
     * CustomResult Error or Success.
     */
    suspend operator fun invoke() = L_2.j0 {
        repository.api.eraseObject(
            plan = model.invokeSd,
            sessionId = model.sessionId,
            originalImagePart = model.originalImage,
            maskBasePart = model.maskBase,
            maskBrushPart = model.maskBrush,
            maskObjectIdsPart = model.maskObjects,
            originalSessionIdPart = model.originalSessionId,
            maskWirePart = model.maskWire,
            maskTextPart = model.maskText
        )
    }
}
