package app.billing

import api.AiSkinApi

/** Repository over the backend's plan and edit-request calls. */
class SettingsRepository(
    val api: AiSkinApi,
    val bitmapDecoder: ImageUtils,
)
