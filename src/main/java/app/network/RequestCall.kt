package app.network

/** The backend API as view models receive it (both GaltaVikApi and AiSkinApi are passed here). */
typealias RequestCall = api.AiSkinApi
