package skin

import android.app.Application
import time.ServerClock

/** What the backend client's authenticator and notifier read (DefinitionFactory kind 27): the server clock, the application, stored values and settings. */
class AiSkinDataSource(
    val clock: ServerClock,
    val application: Application,
    val preferences: AiSkinPreferences,
    val settings: AiSkinSettings,
)
