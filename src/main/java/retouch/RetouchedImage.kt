package retouch

/** A retouch answer: the retouched picture, base64-encoded. */
data class RetouchedImage(val image: String)
