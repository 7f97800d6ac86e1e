package H4

/** Coil's `SuccessResult` under its shrunk name. */
typealias r_2 = coil.request.SuccessResult
