package Hc

/** An OkHttp URL, under its shrunk name. */
typealias B_2 = okhttp3.HttpUrl
