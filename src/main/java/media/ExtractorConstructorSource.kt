@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package media

/**
 * The constructor source of media3's extension extractor loader (FLAC, MIDI):
 * DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier.
 */
typealias ExtractorConstructorSource = androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
