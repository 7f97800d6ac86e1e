package ixvelio.app.remove.screen.editor.stickers.pager

/** One page of the sticker menu, under the name its item callback uses. */
typealias StickerPagerHolder = StickerPage
