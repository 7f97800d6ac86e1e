package blob

/** A queue of stored blobs waiting to be uploaded. */
class BlobQueue
