package analytics

import android.app.Application

/** Device information for analytics, a Koin single over the application (core definition 9). */
class DeviceInfoProvider(val context: Application)
