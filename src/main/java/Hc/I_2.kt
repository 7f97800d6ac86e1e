package Hc

/** The OkHttp client, under its shrunk name. */
typealias I_2 = okhttp3.OkHttpClient
