package streams

/** Glide's buffered input stream that can be rewound to its mark and hands its buffer back to the pool. */
typealias RewindableBufferedStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
