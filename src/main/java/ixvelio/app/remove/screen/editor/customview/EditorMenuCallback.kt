package ixvelio.app.remove.screen.editor.customview

/** Receiver of the main editor menu's actions (services, filters), set as the menu list's listener. */
interface EditorMenuCallback
