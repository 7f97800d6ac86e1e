package app.model2

/** The kind of media a service works on; [key] is its name in the services config. */
enum class MediaType(val key: String) {
    PHOTO("photo"),
    VIDEO("video"),
    ;

    companion object {
        /** Every media type, for lookup by [key]. */
        @JvmField
        val all: List<MediaType> = entries
    }
}
