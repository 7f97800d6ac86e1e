package profile

import android.content.Context
import api.AiSkinApi

/** The user's preferences, read locally and synced through the backend (core definition 18). */
class PreferenceGateway(
    val context: Context,
    val api: AiSkinApi,
)
