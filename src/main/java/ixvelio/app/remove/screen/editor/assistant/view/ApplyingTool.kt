/*
 * Pairs a tool group with an assistant tool, compared by value.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import model.AssistantTool
import model.ToolGroup

data class ApplyingTool(val toolGroup: ToolGroup, val assistantTool: AssistantTool)
