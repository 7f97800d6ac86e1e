package billing

import android.app.Application

/** The app's preference store, a Koin single over the application (core definition 8). */
class PreferenceStore(val application: Application)
