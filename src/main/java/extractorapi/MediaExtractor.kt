package extractorapi

/** Media3's Extractor (reads one container format into tracks), under the name its callers use. */
typealias MediaExtractor = androidx.media3.extractor.Extractor
