package media

/** media3's MediaMetadata (title, artist, artwork of the current item) under the name callers use. */
typealias MetadataInfo = androidx.media3.common.MediaMetadata
