package ixvelio.app.remove.screen.editor.customview

/** Receiver of the AI effect menu's actions in the main editor. */
interface AiEffectTarget
