package app.preferences

/** The backend API, declared in app.api. */
typealias GaltaVikApi = app.api.GaltaVikApi
