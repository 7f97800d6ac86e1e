package ixvelio.app.remove.screen.editor.assistant.view

/** Receiver of the assistant panel's actions in the main editor. */
interface AssistantViewListener
