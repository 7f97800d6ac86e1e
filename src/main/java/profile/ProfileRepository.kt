package profile

import android.app.Application
import api.AiSkinApi
import billing.ImageUtils

/** The user's profile: its data from the backend, its photo decoded by [decoder] (core definition 20). */
class ProfileRepository(
    val app: Application,
    val decoder: ImageUtils,
    val scope: AiSkinApi,
)
