package Hc

/** An OkHttp request, under its shrunk name. */
typealias L_2 = okhttp3.Request
