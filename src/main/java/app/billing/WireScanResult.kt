package app.billing

/** Outcome of a wire scan: the erase session, whether wires were found and their base64 mask. */
data class WireScanResult(
    val sessionId: String?,
    val hasWire: Boolean,
    val maskData: String?,
)
