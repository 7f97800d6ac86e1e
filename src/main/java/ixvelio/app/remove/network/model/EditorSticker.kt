package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The editor's sticker catalogue: one tab per category, each with its sticker image URLs. */
data class EditorSticker(
    @SerializedName("sticker_tab") val stickerTab: List<EditorStickerTab>?,
)

/** One sticker tab: the tab icon and the stickers shown under it. */
data class EditorStickerTab(
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("stickers") val stickers: List<String>,
)
