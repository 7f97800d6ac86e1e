package de

/** The backend API, declared in app.api. */
typealias GaltaVikApi = app.api.GaltaVikApi
