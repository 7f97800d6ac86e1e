package app.brush

/** Brush mode of the remove-background editor: erase paints the mask away, restore paints it back. */
enum class StartProcessingBlock {
    ERASE,
    RESTORE,
}
