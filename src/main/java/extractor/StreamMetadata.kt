package extractor

/** media3's FLAC stream info block (FlacStreamMetadata) under the name callers use. */
typealias StreamMetadata = androidx.media3.extractor.FlacStreamMetadata
