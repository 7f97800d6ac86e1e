package ixvelio.app.remove.screen.editor.stickers

import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem

/** One tab of the sticker menu: its stickers and the tab icon. */
data class StickerTabItem(
    val stickers: List<StickerItem>,
    val iconUrl: String?,
)
