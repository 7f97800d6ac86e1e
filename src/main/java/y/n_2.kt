package y

/** Compose foundation's OverscrollFactory, under its shrunk name. */
typealias n_2 = androidx.compose.foundation.OverscrollFactory
