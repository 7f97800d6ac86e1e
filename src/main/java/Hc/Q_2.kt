package Hc

/** An OkHttp response, under its shrunk name. */
typealias Q_2 = okhttp3.Response
