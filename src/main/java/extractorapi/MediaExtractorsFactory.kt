package extractorapi

/** Media3's ExtractorsFactory (creates the extractors to try on a stream), under the name its callers use. */
typealias MediaExtractorsFactory = androidx.media3.extractor.ExtractorsFactory
