package skin

/** The backend API, under the interface the network module provides (app.api.GaltaVikApi, the same calls as api.AiSkinApi). */
typealias AiSkinApi = app.api.GaltaVikApi
