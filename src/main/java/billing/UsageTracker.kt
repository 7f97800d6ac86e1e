package billing

import analytics.AnalyticsTracker
import android.app.Application
import api.AiSkinApi

/** Tracks feature usage against the backend and analytics (core definition 11). */
class UsageTracker(
    val application: Application,
    val api: AiSkinApi,
    val tracker: AnalyticsTracker,
)
