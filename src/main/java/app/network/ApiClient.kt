package app.network

/** The OkHttp client, bound in Koin under the "auth" and "noAuth" qualifiers. */
typealias ApiClient = okhttp3.OkHttpClient
