package pools

/** Glide's pool of byte arrays. */
typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
