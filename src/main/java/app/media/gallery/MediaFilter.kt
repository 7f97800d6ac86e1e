package app.media.gallery

/** Which media kinds the gallery lists. */
enum class MediaFilter {
    PHOTO,
    VIDEO,
    PHOTO_AND_VIDEO
}
