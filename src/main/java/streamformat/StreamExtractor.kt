package streamformat

/** Media3's MPEG transport stream extractor (TsExtractor), under the name its factory lambda uses. */
typealias StreamExtractor = androidx.media3.extractor.ts.TsExtractor
