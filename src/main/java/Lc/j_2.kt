package Lc

/** OkHttp's real call (the Call implementation), under its shrunk name. */
typealias j_2 = okhttp3.internal.connection.RealCall
