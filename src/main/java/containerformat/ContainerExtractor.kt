package containerformat

/** Media3's Matroska/WebM container extractor (MatroskaExtractor), under the name its factory lambda uses. */
typealias ContainerExtractor = androidx.media3.extractor.mkv.MatroskaExtractor
