package app.config

/** The tool processor base under the name typed processors use. */
typealias BaseInputProcessor<I> = BaseProcessor<I>
