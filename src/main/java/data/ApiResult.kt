package data

/** The enhance endpoint's answer, under the name its fetcher returns it by. */
typealias ApiResult = ixvelio.app.remove.network.model.EnhanceImageResponse
