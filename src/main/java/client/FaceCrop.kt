package client

/** OkHttp's response cache (a directory and its size limit), under the name the network definitions use. */
typealias FaceCrop = okhttp3.Cache
