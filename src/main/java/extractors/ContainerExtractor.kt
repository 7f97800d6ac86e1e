package extractors

/** Media3's Extractor (reads samples out of a container format), under the name some files import. */
typealias ContainerExtractor = androidx.media3.extractor.Extractor
