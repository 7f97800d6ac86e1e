/*
 * Holds a detection result in which the session id and mask are non-null, while the event id and
 * both flags are nullable.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class TextDetectionResponse(
    @b_2("session_id") val sessionId: String,
    @b_2("event_id") val eventId: String?,
    @b_2("mask") val mask: String,
    @b_2("having_text") val havingText: Boolean?,
    @b_2("having_wire") val havingWire: Boolean?,
)
