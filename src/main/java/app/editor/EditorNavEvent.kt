package app.editor

/** A one-off navigation request from the editor view model to its screen. */
interface EditorNavEvent
