/*
 * Holds the AI suggestion settings read from JSON keys. Every field is nullable.
 */
package ixvelio.app.remove.data

import json.JsonField

data class AiSuggestionConfig(
    @field:JsonField("threshold")
    val threshold: Float?,
    @field:JsonField("auto_open_tool")
    val autoOpenTool: Boolean?,
    @field:JsonField("apply_effect_to_current_image")
    val applyEffectToCurrentImage: Boolean?,
)
