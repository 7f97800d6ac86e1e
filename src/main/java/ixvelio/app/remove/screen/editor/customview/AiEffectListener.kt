package ixvelio.app.remove.screen.editor.customview

/** Receiver of the main editor's AI effect menu picks. */
interface AiEffectListener
