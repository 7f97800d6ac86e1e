/*
 * Groups a list of assistant tools under a required description.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class ToolGroupResponse(
    @b_2("tools") val tools: List<AssistantToolResponse>,
    @b_2("description") val description: String
)
