package ixvelio.app.remove.screen.editor.assistant.view

/** The assistant panel's receiver under the name the assistant menu uses. */
typealias AssistantMenuCallbacks = AssistantViewListener
