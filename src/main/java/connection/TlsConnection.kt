package connection

/** OkHttp's connection, whose handshake gives the TLS peer certificates. */
typealias TlsConnection = okhttp3.internal.connection.RealConnection
