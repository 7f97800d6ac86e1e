package Hc

/** OkHttp's protocol enum, under its shrunk name. */
typealias J_2 = okhttp3.Protocol
