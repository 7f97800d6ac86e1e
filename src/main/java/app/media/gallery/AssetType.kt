package app.media.gallery

/** Kind of one gallery asset. */
enum class AssetType {
    PHOTO,
    VIDEO
}
