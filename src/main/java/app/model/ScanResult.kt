package app.model

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Outcome of a scan of the session's image: the objects found and the suggested ones (object
 * scan), or the base64 mask of what was found (text scan); [hasText] says the scan found something.
 */
data class ScanResult(
    val sessionId: String,
    val objects: List<DetectObjectModel>,
    val suggestions: List<String>,
    val mask: String?,
    val hasText: Boolean,
)
