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
) {
    /** [sessionId] under the name the erase use cases send it by. */
    val label: String get() = sessionId

    /** [mask] under the name the erase use cases send it by. */
    val flow: String? get() = mask

    /** [objects] under the name the object erase sends them by. */
    val masks: List<DetectObjectModel> get() = objects

    /** [suggestions] (the ids of the objects to erase) under the name the object erase sends them by. */
    val sourceUri: List<String> get() = suggestions
}
