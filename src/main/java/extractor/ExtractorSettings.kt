package extractor

/** Options handed to the media extractors a factory creates. */
class ExtractorSettings
