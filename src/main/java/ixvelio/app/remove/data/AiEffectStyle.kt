/*
 * Describes one AI effect style as decoded from JSON. It carries display data (category, name,
 * thumbnail, premium flag) and generation parameters (prompt, strength, guidance, steps).
 */
package ixvelio.app.remove.data

import json.JsonField
import json.JsonTypeAdapter

/**
 * Two property names differ from their JSON keys: "lora_name" fills mode and "lora_strength" fills
 * strength. actionType is read through MagicMirrorActionTypeAdapter, and runFast defaults to
 * false.
 */
data class AiEffectStyle(
    @field:JsonField("category")
    val category: String,
    @field:JsonField("id")
    val id: String,
    @field:JsonField("name")
    val name: String,
    @field:JsonField("is_premium")
    val isPremium: Boolean,
    @field:JsonField("thumbnail_url")
    val thumbnailUrl: String?,
    @field:JsonField("prompt")
    val prompt: String,
    @field:JsonField("lora_name")
    val mode: String,
    @field:JsonField("lora_strength")
    val strength: Float,
    @field:JsonField("guidance_scale")
    val guidanceScale: Float,
    @field:JsonField("inference_steps")
    val inferenceSteps: Int,
    @field:JsonTypeAdapter(MagicMirrorActionTypeAdapter::class)
    @field:JsonField("action_type")
    val actionType: MagicMirrorActionType?,
    @field:JsonField("run_fast")
    val runFast: Boolean = false,
)
