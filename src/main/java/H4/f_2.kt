package H4

/** Coil's `ErrorResult` under its shrunk name. */
typealias f_2 = coil.request.ErrorResult
