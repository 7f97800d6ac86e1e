package blob

/** A named blob and the queue it belongs to. */
class BlobEntry(@JvmField val name: String, @JvmField val queue: BlobQueue)
