package app.services

import app.mapping.toSnapService
import app.model2.SnapService
import ixvelio.app.remove.data.ServiceConfig

/**
 * Service ids this build has screens, icons and labels for, in home screen order. Fit Room (a
 * cross-promotion link that Remote Config gives) and AI Effect (a tab of the editor that the
 * picker routes no pick to) are not among them: their cards would lead nowhere.
 */
private val DEFAULT_SERVICE_IDS = listOf(
    "passport_maker", "adjust", "add_text", "ai_skin", "photo_collage", "filters", "enhance_image",
    "enhance_video", "selective_edit", "remove_text", "remove_wire", "auto_light", "crop",
    "anime", "remove_background", "blur_background", "restoration", "hair_ai", "restyle",
    "sky_wizard", "remove_object", "assistant", "stickers", "ai_expression", "templates",
)

/** Tools the editor runs on its own picture, which home offers no card for: the picker routes their pick nowhere. */
private val EDITOR_ONLY_IDS = setOf("auto_light")

/** Whether home shows a card for this service. */
val SnapService.isOnHome: Boolean get() = service !in EDITOR_ONLY_IDS

/**
 * The tools of the main editor: its own tabs' tools, and the tools its tool list runs
 * (`MainEditorActivity.launchService`, `ProcessorFactory`). The editor lists them, the home shows
 * them in its second row of tools and counts the rest on its "+N tools" button.
 */
private val EDITOR_TOOL_IDS = setOf(
    "adjust", "add_text", "filters", "crop", "assistant", "stickers",
    "ai_skin", "enhance_image", "remove_text", "remove_wire", "auto_light", "anime", "remove_background",
    "restoration", "hair_ai", "restyle", "sky_wizard", "remove_object", "selective_edit",
)

/** The face tools (BelriToDialog.supportedTypes), which the editor's Portrait tab lists. */
private val PORTRAIT_IDS = setOf("ai_skin", "anime", "hair_ai", "ai_expression")

/** The built-in service list, used when the remote SERVICES_CONFIG_V2 is missing, malformed or empty. */
fun awaitAll(): List<SnapService> = DEFAULT_SERVICE_IDS.map {
    ServiceConfig(it, isPortrait = it in PORTRAIT_IDS, isEditorTools = it in EDITOR_TOOL_IDS).toSnapService()
}
