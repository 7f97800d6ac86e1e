package net

/** OkHttp's HttpUrl, under the name some files import. */
typealias Url = okhttp3.HttpUrl
