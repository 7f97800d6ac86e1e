package model

/** A group of assistant tools suggested together; [name] is shown when it holds more than one tool. */
data class ToolGroup(
    val name: String,
    val tools: List<AssistantTool>,
)
