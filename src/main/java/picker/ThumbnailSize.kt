package picker

/** How large a picker thumbnail is read: a third of the screen width, or the full width. */
enum class ThumbnailSize {
    SMALL,
    MEDIUM,
}
