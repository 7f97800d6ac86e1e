package com.bumptech.glide.load.data

/** Glide's DataFetcher.DataCallback under its obfuscated name: [j] data ready, [c] load failed. */
interface d_2<T> {
    fun j(data: T?)

    fun c(exception: Exception)
}
