package removeobject

import events.EditorEvent

/** Requests of the remove-object screen beyond the shared top-bar ones. */
sealed class RemoveObjectEvent : EditorEvent() {
    /** Show the tools onboarding again. */
    data object ToolsOnboarding : RemoveObjectEvent()

    /** Erase what is selected on the canvas. */
    data object Erase : RemoveObjectEvent()

    /** The export quality was chosen: export the image. */
    data object ExportImageQuality : RemoveObjectEvent()
}
