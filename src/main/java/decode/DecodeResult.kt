package decode

/** Coil's DecodeResult (the decoded drawable and whether it was sampled down). */
typealias DecodeResult = coil.decode.DecodeResult
