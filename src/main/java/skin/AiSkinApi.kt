package skin

/** The backend API, declared in package api. */
typealias AiSkinApi = api.AiSkinApi
