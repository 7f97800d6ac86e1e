package Hc

/** An OkHttp call, under its shrunk name. */
typealias j_2 = okhttp3.Call
