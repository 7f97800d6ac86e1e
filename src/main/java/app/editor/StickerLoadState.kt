package app.editor

/** Where loading the sticker tabs stands. */
sealed class StickerLoadState {
    /** Nothing is loading. */
    object Idle : StickerLoadState()

    /** A load is running; another one is not started. */
    object Loading : StickerLoadState()
}
