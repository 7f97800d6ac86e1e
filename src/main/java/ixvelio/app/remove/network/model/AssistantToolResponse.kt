package ixvelio.app.remove.network.model

import P9.b_2

/** One tool the assistant suggests: the editor service it runs and its short label. */
data class AssistantToolResponse(
    @b_2("service") val service: String,
    @b_2("label") val label: String
)
