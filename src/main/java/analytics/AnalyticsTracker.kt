package analytics

import android.content.Context

/** Application-scoped analytics handle injected into the repositories (events go to Firebase Analytics). */
class AnalyticsTracker(val application: Context)
