package ixvelio.app.remove.norvitra.screen.editor

import android.app.Activity
import android.app.Application

/**
 * The passport editor's analytics helper: the screen it reports for and the application it
 * reports through. The editor creates it lazily and logs its events through
 * [analytics.AnalyticsHolder] directly.
 */
class AnalyticsUtil(
    val activity: Activity,
    val application: Application,
)
