package Hc

/** An OkHttp connection, under its shrunk name. */
typealias o_2 = okhttp3.Connection
