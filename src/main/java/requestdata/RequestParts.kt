package requestdata

import requestparts.PartsBuilder

/** The built parts of a request, taken from [builder]. */
class RequestParts(builder: PartsBuilder) {
    @JvmField
    val headers: List<Pair<String, String>> = ArrayList(builder.headers)
}
