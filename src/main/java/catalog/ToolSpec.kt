package catalog

/** The tool the processor factory builds a processor for: the assistant's tool (its service id and parameters). */
typealias ToolSpec = model.AssistantTool
