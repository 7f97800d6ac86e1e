package requestparts

/** Collects the parts (headers, body) of a request being built. */
class PartsBuilder {
    @JvmField
    val headers = ArrayList<Pair<String, String>>()
}
