package contentinfo

/** Received content handed to a view, read through its [source]. */
class ContentInfoPayload(val source: ContentInfoSource) {
    override fun toString(): String = source.toString()
}
