package H4

/** Coil's `CachePolicy` under its shrunk name. */
typealias b_2 = coil.request.CachePolicy
