package app.tools

/** The assistant tool group under the name the editor state uses. */
typealias ToolGroup = model.ToolGroup
