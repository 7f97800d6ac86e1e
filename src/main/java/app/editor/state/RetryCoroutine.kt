package app.editor.state

/** State of one tool run in the editor: in progress, succeeded or failed (the subclasses). */
sealed class RetryCoroutine : EditorEvent()

/** The assistant's name for a tool-run state. */
typealias AssistantTool = RetryCoroutine
