package net

import core.AppContextHolder

/** The backend's address. */
object ApiHost {
    /** The base URL of the backend (the app's base_url string). */
    fun baseUrl(): String = app.util.ImageLoader.getBaseUrl(AppContextHolder.getAppContext())
}
