package ixvelio.app.remove.screen.editor.stickers

/** One tab of the sticker menu, under the name the tab callbacks use. */
typealias StickerTab = StickerTabItem
