package ixvelio.app.remove.screen.editor.stickers.pager

/** One sticker of a sticker tab, by its image url. */
data class StickerItem(val url: String)
