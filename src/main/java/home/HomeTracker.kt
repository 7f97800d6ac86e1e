package home

import android.os.Bundle
import androidx.compose.runtime.staticCompositionLocalOf
import app.model2.SnapService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The analytics events of the home screen's taps. */
interface HomeTracker {
    fun trackMainButtonClick()
    fun trackViewMoreTools()
    fun trackPremiumClick()
    fun trackToolsSheetClose()
    fun trackToolClick(tool: SnapService)
}

/** The home tracker that logs each tap as a Firebase Analytics event. */
object FirebaseHomeTracker : HomeTracker {

    private fun log(event: String, bundle: Bundle = Bundle()) = Firebase.analytics.logEvent(event, bundle)

    override fun trackMainButtonClick() = log("HOMEPAGE_CLICK_START_EDITING")

    override fun trackViewMoreTools() = log("HOMEPAGE_CLICK_VIEW_MORE_TOOLS")

    override fun trackPremiumClick() = log("HOMEPAGE_CLICK_PRO_BUTTON")

    override fun trackToolsSheetClose() = log("HOMEPAGE_TOOLS_SHEET_CLOSE")

    override fun trackToolClick(tool: SnapService) =
        log("HOMEPAGE_CLICK_SERVICE", Bundle().apply { putString("service_mode", tool.service) })
}

/** The home screen's tracker; Firebase Analytics unless a screen provides another. */
val LocalHomeTracker = staticCompositionLocalOf<HomeTracker> { FirebaseHomeTracker }
