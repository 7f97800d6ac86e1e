package ixvelio.app.remove.screen.editor.stickers

/** Receiver of the main editor's sticker menu picks. */
interface StickerMenuListener
