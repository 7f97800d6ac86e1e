package bytes

/** Okio's ByteString, under the name some files import. */
typealias ByteBlock = okio.ByteString
