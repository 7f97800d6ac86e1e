package defaultformat

/** Media3's MP4 extractor (Mp4Extractor), under the name its factory lambda uses. */
typealias DefaultFormatExtractor = androidx.media3.extractor.mp4.Mp4Extractor
