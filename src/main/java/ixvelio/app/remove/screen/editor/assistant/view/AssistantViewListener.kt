package ixvelio.app.remove.screen.editor.assistant.view

import model.ToolGroup

/** Receiver of the assistant panel's actions in the main editor. */
interface AssistantViewListener {
    /** A suggestion (a group of tools) of the assistant menu was tapped. */
    fun onToolGroupClick(toolGroup: ToolGroup)
}
