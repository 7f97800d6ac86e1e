package http

/** One multipart field of a backend request, declared in package api. */
typealias ApiField = api.ApiField
